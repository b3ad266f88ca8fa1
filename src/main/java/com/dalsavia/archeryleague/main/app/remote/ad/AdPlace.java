/*
 * Place data with an id, a block flag and items. findItemByType returns the first item of the
 * given type, or null for a null, empty or unmatched list.
 */
package com.dalsavia.archeryleague.main.app.remote.ad;

import java.util.List;

public class AdPlace {

    private int id;
    private boolean block;
    private List<AdItem> items;

    public int getId() {
        return id;
    }

    public boolean isBlock() {
        return block;
    }

    public AdItem findItemByType(int type){
        if(items==null || items.size()==0) return null;
        for (AdItem item: items) {
            if(item.getType()==type) return item;
        }
        return null;
    }
}
