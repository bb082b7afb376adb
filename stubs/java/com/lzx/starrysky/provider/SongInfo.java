// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: the track to play.
package com.lzx.starrysky.provider;

public class SongInfo {
    private String songId;
    private String songUrl;

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
