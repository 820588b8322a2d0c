/*
 * Loads all OptionDto rows from DateienDao at construction and sorts them through
 * OptionComparator, comparing their keys as dates.
 */
package melsazo.dto;

import java.util.Collections;
import java.util.List;

import melsazo.AppContext;
import melsazo.dto.database.DateienDao;

public class OptionList {

    private List options;
    AppContext localizer;

    public OptionList(AppContext localizer) {

        this.localizer=localizer;
        
        options=DateienDao.findAll();
        
        sortOptions();
        
    }

    public void sortOptions() {
        Collections.sort(this.options, new OptionComparator(this));    
    }
}
