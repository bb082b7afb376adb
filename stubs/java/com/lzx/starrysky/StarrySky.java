// Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: the entry to the one audio
// player of the app.
package com.lzx.starrysky;

import com.lzx.starrysky.control.PlayerControl;

public class StarrySky {

    private static PlayerControl playerControl;

    public static synchronized PlayerControl with() {
        if (playerControl == null) {
            playerControl = new PlayerControl();
        }
        return playerControl;
    }
}
