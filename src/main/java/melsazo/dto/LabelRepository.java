/*
 * Keeps an in-memory list of LabelDto loaded from DbParamsDao and mirrors changes to the database.
 * add appends to the list and inserts a row, update only writes the row, and findByName searches
 * the cached list.
 */
package melsazo.dto;

import java.util.List;

import melsazo.AppContext;
import melsazo.dto.database.DbParamsDao;

public class LabelRepository {

    private List labels;
    private AppContext context;

    public LabelRepository(AppContext context) {

        this.context=context;
        
        labels=DbParamsDao.findAll();
         
    }

    public void add(LabelDto labelDto) {
        labels.add(labelDto);
        DbParamsDao.insert(labelDto);
    }

    public void update(LabelDto labelDto) {
        DbParamsDao.update(labelDto);
    }

    /**
     * Matching ignores case and skips entries with a null key. The first match in list order is
     * returned, or null when nothing matches.
     */
    public LabelDto findByName(String key) {

        for (LabelDto t : (List<LabelDto>)labels) {
            if (t.getKey() != null) {
                if (t.getKey().equalsIgnoreCase(key)) {
                    return t;
                }
            }

        }
        return null;
    }
}
