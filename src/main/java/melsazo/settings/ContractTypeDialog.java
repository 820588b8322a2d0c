/*
 * Builds a modal form with a name field and a default checkbox for one contract type. The same
 * form creates a type when no item is given and edits the given one otherwise. Saving checks the
 * name against every stored type, then inserts or updates it. If the type is marked as default,
 * saving also rewrites the others and finally reloads and reselects the row in the owning list
 * panel.
 */
package melsazo.settings;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import melsazo.AppContext;
import melsazo.dict.ContractType;
import melsazo.dictionary.ContractTypeDao;
import melsazo.ui.AppException;
import melsazo.ui2.AppUtils;

/**
 * Modal dialog that creates or changes a contract type; a type marked as default clears the
 * marker on all others.
 */
public class ContractTypeDialog extends JDialog {

    private final AppContext app;
    private final ContractType item;
    private final ContractTypePanel listPanel;
    private final JTextField nameField = new JTextField(25);
    private final JCheckBox defaultCheckBox = new JCheckBox();

    public ContractTypeDialog(AppContext app, ContractType item, ContractTypePanel listPanel) {
        // The main frame is the owner and true makes the dialog modal, so setVisible(true) in the
        // panel blocks until the dialog is hidden.
        super(app.getMainFrame(), true);
        this.app = app;
        this.item = item;
        this.listPanel = listPanel;
        // A null item means a new type is being created, which selects text 343; editing an
        // existing item selects text 344.
        setTitle(app.getText(item == null ? 343 : 344));
        // The 2 by 2 grid holds the name label and field on the first row, and an empty label
        // before the checkbox on the second, so the checkbox lines up under the field.
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        fields.add(new JLabel(app.getText(8) + ":"));
        fields.add(nameField);
        fields.add(new JLabel());
        fields.add(defaultCheckBox);
        defaultCheckBox.setText(app.getText(116));
        JButton saveButton = new JButton(app.getText(4), new ImageIcon(getClass().getResource("/save 24-24.png")));
        saveButton.addActionListener(new DeleteAdapter(this));
        JButton cancelButton = new JButton(app.getText(5), new ImageIcon(getClass().getResource("/cancel_24.png")));
        cancelButton.addActionListener(new ViewEditAdapter(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, java.awt.BorderLayout.CENTER);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
        // Only when editing are the current description and default flag copied into the form; a
        // new type starts with an empty name and an unchecked box.
        if (item != null) {
            nameField.setText(item.getDescription());
            defaultCheckBox.setSelected(item.getDefaultFlag());
        }
        // The size is computed here so that centering afterwards uses the packed size.
        pack();
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);
    }

    /**
     * Only hides the dialog; the field contents stay in the object until it is dropped.
     */
    final void onCancel(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Stores the entry and reloads the list; a duplicate name is refused and the dialog stays open.
     */
    final void onSave(ActionEvent evt) {
        // The trimmed text is used for the duplicate check, for storing and for reselecting the
        // row, so "  Rent " is handled as "Rent".
        String name = nameField.getText().trim();
        try {
            for (ContractType other : (List<ContractType>) ContractTypeDao.getAll()) {
                // When editing, the entry with the item's own id is skipped, so saving an
                // unchanged name is not a duplicate. The match is exact and case-sensitive, so
                // "rent" and "Rent" count as different names.
                if ((item == null || other.getId() != item.getId()) && other.getDescription().equals(name)) {
                    app.showErrorMessage(app.getText(366));
                    return;
                }
            }
            // When editing, the existing object is changed in place rather than copied.
            ContractType type = item == null ? new ContractType() : item;
            type.setDescription(name);
            type.setDefaultFlag(defaultCheckBox.isSelected());
            if (item == null) {
                ContractTypeDao.insert(type);
            } else {
                ContractTypeDao.update(type);
            }
            // After the write, every other type with the flag set has it cleared and is updated,
            // so at most one type stays marked as default through this path.
            if (type.getDefaultFlag()) {
                for (ContractType other : (List<ContractType>) ContractTypeDao.getAll()) {
                    if (other.getId() != type.getId() && other.getDefaultFlag()) {
                        other.setDefaultFlag(false);
                        ContractTypeDao.update(other);
                    }
                }
            }
            // This runs only when every write before it succeeded; any AppException jumps to the
            // handler instead.
            ContractTypeDao.clearCache();
        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
            return;
        }
        // The list is rebuilt first, because selectRow searches the table rows for the description
        // just stored.
        listPanel.refreshTable();
        listPanel.selectRow(name);
        setVisible(false);
    }
}
