package com.gartarex.ui.views.mediaplaylib;

/**
 * State changes of a player: prepared, started, paused, stopped, and reset when a track has
 * ended and the player went back to its start.
 */
public interface MediaPlayFunctionListener {

    void prepared();

    void start();

    void pause();

    void stop();

    void reset();
}
