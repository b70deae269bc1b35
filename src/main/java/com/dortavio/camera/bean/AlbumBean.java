/*
 * Holds a list of dataTimes strings and a map from string keys to string lists. Nothing links the
 * two, so looking up albumInfoMap with a dataTimes entry returns null when that key is absent.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AlbumBean implements Serializable {

    private List<String> dataTimes;
    private Map<String,List<String>> albumInfoMap;

    public List<String> getDataTimes() {
        return dataTimes;
    }

    public void setDataTimes(List<String> dataTimes) {
        this.dataTimes = dataTimes;
    }

    public Map<String,List<String>> getAlbumInfoMap() {
        return albumInfoMap;
    }

    public void setAlbumInfoMap(Map<String,List<String>> albumInfoMap) {
        this.albumInfoMap = albumInfoMap;
    }
}
