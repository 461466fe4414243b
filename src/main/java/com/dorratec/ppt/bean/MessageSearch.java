/*
 * Carries a search key and an optional search type; the one-argument getInstance and the public
 * constructor leave searchType null, while the two-argument form is reachable only through
 * getInstance because its constructor is private.
 */
package com.dorratec.ppt.bean;

public class MessageSearch {
    public String searchKey;
    public String searchType;


    public static MessageSearch getInstance(String searchKey) {
        return new MessageSearch(searchKey);
    }

    public static MessageSearch getInstance(String searchKey, String searchType) {
        return new MessageSearch(searchKey, searchType);
    }

    private MessageSearch(String searchKey, String searchType) {
        this.searchKey = searchKey;
        this.searchType = searchType;
    }

    public MessageSearch(String searchKey) {
        this.searchKey = searchKey;
    }
}
