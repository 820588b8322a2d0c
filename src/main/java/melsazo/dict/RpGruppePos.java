/*
 * Holds one position row: a parent id, a position number, three text fields and three Money
 * amounts, plus the value inherited from DataRow. The static diff method compares two versions and
 * fills a list with display rows through the inherited addTextRow, addTimeRow and addNumberRow
 * helpers. Which arguments are null decides whether rows are built as created, changed or removed.
 * duplicate copies every field into a new instance, and clone simply delegates to it.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

public class RpGruppePos extends DataRow
{
	protected static String TABLE_NAME = "dict_rpgruppepos";
	private int     idRpgruppe;
	private int     pos;
	/**
	 * The three text fields start as empty strings because addCreatedDiffs and addRemovedDiffs
	 * call isEmpty on them without a null check, so those methods need them to be non-null.
	 */
	private String  kennung = "";
	private String  bez = "";
	private String  einheit = "";
	/**
	 * The three amounts start as null, which means "no value": diffs skip or compare them as
	 * absent, and duplicate leaves them null in the copy.
	 */
	private Money    preis;
	private Money    faktor;
	private Money    summe;

	public RpGruppePos()
	{
	}

	public int getIdRpgruppe()
	{
		return idRpgruppe;
	}

	public void setIdRpgruppe(int idRpgruppe)
	{
		this.idRpgruppe = idRpgruppe;
	}

	public int getPos()
	{
		return pos;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public String getKennung()
	{
		return kennung;
	}

	public void setKennung(String kennung)
	{
		this.kennung = kennung;
	}

	public String getBez()
	{
		return bez;
	}

	public void setBez(String bez)
	{
		this.bez = bez;
	}

	public String getEinheit()
	{
		return einheit;
	}

	public void setEinheit(String einheit)
	{
		this.einheit = einheit;
	}

	public Money getPreis()
	{
		return preis;
	}

	public void setPreis(Money preis)
	{
		this.preis = preis;
	}

	public Money getFaktor()
	{
		return faktor;
	}

	public void setFaktor(Money faktor)
	{
		this.faktor = faktor;
	}

	public Money getSumme()
	{
		return summe;
	}

	public void setSumme(Money summe)
	{
		this.summe = summe;
	}

	@Override
	public String toString()
	{
		// Money values are appended through their string form, and a null amount appears as "null"
		// in the text.
		StringBuffer buff = new StringBuffer();
		buff.append("[");
		buff.append("idrpgruppe=");
		buff.append(idRpgruppe);
		buff.append(", ");
		buff.append("pos=");
		buff.append(pos);
		buff.append(", ");
		buff.append("kennung=");
		buff.append(kennung);
		buff.append(", ");
		buff.append("bez=");
		buff.append(bez);
		buff.append(", ");
		buff.append("einheit=");
		buff.append(einheit);
		buff.append(", ");
		buff.append("preis=");
		buff.append(preis);
		buff.append(", ");
		buff.append("faktor=");
		buff.append(faktor);
		buff.append(", ");
		buff.append("summe=");
		buff.append(summe);
		buff.append("}");
		return buff.toString();
	}

	/**
	 * The case is chosen by nullness. For example, diff(null, b) gives created rows for b, diff(a,
	 * b) gives only the fields that differ, and diff(a, null) gives removed rows for a. When both
	 * arguments are null, no branch matches and the list stays empty.
	 */
	public static List diff(RpGruppePos o1, RpGruppePos o2)
	{
		List diffitemsList = new ArrayList();
		if(o1 == null && o2 != null)
		{
			addCreatedDiffs(diffitemsList, o2);
		} else
		if(o1 != null && o2 != null)
		{
			addChangedDiffs(diffitemsList, o1, o2);
		} else
		if(o1 != null && o2 == null)
		{
			addRemovedDiffs(diffitemsList, o1);
		}
		return diffitemsList;
	}

	public static void addCreatedDiffs(List diffitemsList, RpGruppePos obj)
	{
		// The position row is always written, with an empty old side and the number turned into
		// text, so pos 3 gives "3". Text rows follow only for non-empty values, and amount rows
		// only for non-null ones, with null as the old side.
		addTextRow(diffitemsList, AppContext.getInstance().translate("position"), "", ""+obj.getPos());
		if(!obj.getKennung().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("kennung"), "", obj.getKennung());

		if(!obj.getBez().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("bezeichnung"), "", obj.getBez());

		if(!obj.getEinheit().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("einheit"), "", obj.getEinheit());

		if(obj.getPreis() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("preis"), null, obj.getPreis());

		if(obj.getFaktor() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("faktor"), null, obj.getFaktor());

		if(obj.getSumme() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("summe"), null, obj.getSumme());

	}

	public static void addChangedDiffs(List diffitemsList, RpGruppePos o1, RpGruppePos o2)
	{
		// Each field adds a row only when the two versions differ. The int position compares with
		// !=, so equal positions add nothing.
		if(o1.getPos() != o2.getPos())
			addNumberRow(diffitemsList, AppContext.getInstance().translate("position"), o1.getPos(), o2.getPos());

		// Text fields check nulls before calling equals. For example, kennung "A" against null
		// gives a row ("A", null), two nulls give nothing, and "A" against "B" gives ("A", "B").
		if(o1.getKennung() != null || o2.getKennung() != null)
			if (o1.getKennung() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("kennung"), null, o2.getKennung());
			else
			if (o2.getKennung() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("kennung"), o1.getKennung(), null);
			else
			if(!o1.getKennung().equals(o2.getKennung()))
			{
				addTextRow(diffitemsList, AppContext.getInstance().translate("kennung"), o1.getKennung(), o2.getKennung());
			}

		if(o1.getBez() != null || o2.getBez() != null)
			if (o1.getBez() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("bezeichnung"), null, o2.getBez());
			else
			if (o2.getBez() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("bezeichnung"), o1.getBez(), null);
			else
			if(!o1.getBez().equals(o2.getBez()))
			{
				addTextRow(diffitemsList, AppContext.getInstance().translate("bezeichnung"), o1.getBez(), o2.getBez());
			}

		if(o1.getEinheit() != null || o2.getEinheit() != null)
			if (o1.getEinheit() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("einheit"), null, o2.getEinheit());
			else
			if (o2.getEinheit() == null)
				addTextRow(diffitemsList, AppContext.getInstance().translate("einheit"), o1.getEinheit(), null);
			else
			if(!o1.getEinheit().equals(o2.getEinheit()))
			{
				addTextRow(diffitemsList, AppContext.getInstance().translate("einheit"), o1.getEinheit(), o2.getEinheit());
			}

		// Amounts use the same null checks, then compare through Money.isEqualTo rather than by
		// reference.
		if(o1.getPreis() != null || o2.getPreis() != null)
			if (o1.getPreis() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("preis"), null, o2.getPreis());
			else
			if (o2.getPreis() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("preis"), o1.getPreis(), null);
			else
			if(!o1.getPreis().isEqualTo(o2.getPreis()))
			{
				addTimeRow(diffitemsList, AppContext.getInstance().translate("preis"), o1.getPreis(), o2.getPreis());
			}

		if(o1.getFaktor() != null || o2.getFaktor() != null)
			if (o1.getFaktor() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("faktor"), null, o2.getFaktor());
			else
			if (o2.getFaktor() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("faktor"), o1.getFaktor(), null);
			else
			if(!o1.getFaktor().isEqualTo(o2.getFaktor()))
			{
				addTimeRow(diffitemsList, AppContext.getInstance().translate("faktor"), o1.getFaktor(), o2.getFaktor());
			}

		if(o1.getSumme() != null || o2.getSumme() != null)
			if (o1.getSumme() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("summe"), null, o2.getSumme());
			else
			if (o2.getSumme() == null)
				addTimeRow(diffitemsList, AppContext.getInstance().translate("summe"), o1.getSumme(), null);
			else
			if(!o1.getSumme().isEqualTo(o2.getSumme()))
			{
				addTimeRow(diffitemsList, AppContext.getInstance().translate("summe"), o1.getSumme(), o2.getSumme());
			}

	}

	public static void addRemovedDiffs(List diffitemsList, RpGruppePos obj)
	{
		// Mirrors addCreatedDiffs with the sides swapped: old values on the left and an empty
		// string or null on the right. So pos 3 gives the row ("3", "").
		addTextRow(diffitemsList, AppContext.getInstance().translate("position"), ""+obj.getPos(), "");
		if(!obj.getKennung().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("kennung"), obj.getKennung(), "");

		if(!obj.getBez().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("bezeichnung"), obj.getBez(), "");

		if(!obj.getEinheit().isEmpty())
			addTextRow(diffitemsList, AppContext.getInstance().translate("einheit"), obj.getEinheit(), "");

		if(obj.getPreis() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("preis"), obj.getPreis(), null);

		if(obj.getFaktor() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("faktor"), obj.getFaktor(), null);

		if(obj.getSumme() != null)
			addTimeRow(diffitemsList, AppContext.getInstance().translate("summe"), obj.getSumme(), null);

	}

	@Override
	public DataRow duplicate()
	{
		RpGruppePos copy = new RpGruppePos();
		// The inherited value is copied first, so the copy keeps the same row identity that update
		// and delete use.
		copy.setValue(getValue());
		copy.setIdRpgruppe(getIdRpgruppe());
		copy.setPos(getPos());
		// The strings are shared rather than copied, which is harmless since Java strings cannot
		// change.
		copy.setKennung(getKennung());
		copy.setBez(getBez());
		copy.setEinheit(getEinheit());
		// Each non-null amount gets the result of copy() instead of the same reference. Null
		// amounts are skipped and stay null in the copy.
		if (getPreis() != null)
			copy.setPreis(getPreis().copy());

		if (getFaktor() != null)
			copy.setFaktor(getFaktor().copy());

		if (getSumme() != null)
			copy.setSumme(getSumme().copy());

		return copy;
	}

	@Override
	public Object clone()
	{
		// Returns duplicate rather than calling super.clone, so Object's field copy and its
		// Cloneable check are never used.
		return duplicate();
	}

}
