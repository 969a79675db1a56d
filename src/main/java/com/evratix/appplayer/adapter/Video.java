package com.evratix.appplayer.adapter;

import java.io.File;

/**
 * One video on the device: its file path, its name, and the folder that holds it.
 */
public class Video {

    private String path;
    private String name;

    public Video(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getParentFolder() {
        // A path with no folder part, such as a bare name, throws here, while getParentPath gives
        // null.
        return new File(path).getParentFile().getName();
    }

    public String getParentPath() {
        return new File(path).getParent();
    }
}
