/*
 * Holds the list returned by ObjektDao.findAll. The list is fetched once in the constructor,
 * before refresh is called.
 */
package melsazo.dto;

import java.util.List;

import melsazo.AppContext;
import melsazo.dto.database.ObjektDao;

public class CachedListHolder {
    private List cachedItems;
    private AppContext localizer;

    public CachedListHolder(AppContext localizer){
        this.localizer=localizer;
        
        // The DAO is read before refresh runs, so refresh always sees the loaded list.
        cachedItems=ObjektDao.findAll();
        refresh();
    }
    
    public void refresh(){
        
    }

    
}
