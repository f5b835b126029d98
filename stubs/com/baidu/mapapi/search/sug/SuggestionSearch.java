// Stand-in for the Baidu Map SDK search module (com.baidu.lbsyun, not served by any registry): place-name suggestions; nothing is looked up.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void destroy() {
    }
}
