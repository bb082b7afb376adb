package com.gartarex.utils;

/**
 * Playback state callbacks of the video player.
 */
public interface VideoFunctionListener {
    void stateNormal();

    void statePreparing();

    void statePlaying();

    void statePause();

    void stateError();

    void stateAutoComplete();
}
