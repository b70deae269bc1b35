/*
 * A Serializable holder for one list of SearchResultBean rows; the list reference is stored as
 * passed and stays null until set.
 */
package com.dortavio.camera.bean.searchdevices;

import java.io.Serializable;
import java.util.List;

public class NewSearchResultBean implements Serializable {
    private List<SearchResultBean> searchResult;

    public void setSearchResult(List<SearchResultBean> searchResult) {
        this.searchResult = searchResult;
    }

    public List<SearchResultBean> getSearchResult() {
        return searchResult;
    }
}
