package com.evratix.appplayer.adapter;

import java.util.ArrayList;

/**
 * One folder of videos. Two items are equal when their paths are.
 */
public class Item {

    private String name;
    private String path;
    public ArrayList<Video> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // Only path counts; an Item whose path was never set throws here and in hashCode.
        return o instanceof Item && path.equals(((Item) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
