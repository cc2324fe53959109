/*
 * Pairs a web id with a title; toString prints both quoted, for example WebData{webId='w1',
 * title='Help'}, and a null field prints as 'null'.
 */
package com.ixtania.galletra.entity;

public class WebData {

    public String webId;
    public String title;


    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getTitle() {
        return title;
    }

    public String getWebId() {
        return webId;
    }

    @Override
    public String toString() {
        return "WebData{" +
                "webId='" + webId + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
