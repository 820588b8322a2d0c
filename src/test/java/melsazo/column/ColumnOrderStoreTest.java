package melsazo.column;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import melsazo.TestSupport;
import melsazo.dictionary3.TableDefinitions;
import melsazo.ui.AppContext;

class ColumnOrderStoreTest {

    private static final String TABLE = "dict_bankdaten";

    private static List<String> shownNames() {
        TableDefinitions.createTable(TABLE, 0);
        List<String> names = new ArrayList<>();
        for (Object column : TableDefinitions.getColumns(TABLE, 0)) {
            names.add(((Column) column).getName());
        }
        return names;
    }

    @Test
    void aSavedLayoutIsWhatTheListShowsAndAnOutdatedOneIsIgnored() throws Exception {
        AppContext ctx = TestSupport.portal();
        List<String> defaults = shownNames();
        List<Column> all = TableDefinitions.getIndexes(TABLE, 0);
        Column last = all.get(all.size() - 1);
        Column first = all.get(0);
        last.setIndex(150);
        ColumnOrderStore.saveOrder(ctx, TABLE, 0, List.of(last, first));
        last.setIndex(1);

        assertEquals(List.of(last.getName(), first.getName()), shownNames());
        assertEquals(150, last.getIndex());

        ctx.setSetting("t." + TABLE + ".0", (TableDefinitions.getVersion(TABLE, 0) + 1) + ";0-100");
        assertEquals(defaults, shownNames());
    }
}
