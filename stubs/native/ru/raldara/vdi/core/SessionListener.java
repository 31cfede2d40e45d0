package ru.raldara.vdi.core;

import android.graphics.Bitmap;

/**
 * Stand-in for the remote-desktop engine's callback interface (the engine itself cannot be had here, see
 * {@link Native}). SessionActivity implements it; the calls come on the engine's own thread.
 */
public interface SessionListener {
    /** 1 = connected, 3 = normal end, 4 = error end, 5 = remote clipboard text. */
    void onEvent(int type, String message);

    /** Asks for the frame buffer (ARGB_8888, width x height) that the engine draws into. */
    Bitmap onDesktopSize(int width, int height);

    /** Cursor shape: 1 = hidden, 2 = the given ARGB image, else the default arrow. */
    void onPointer(int type, byte[] argb, int width, int height, int hotX, int hotY);

    /** The given area of the frame buffer changed. */
    void onUpdate(int x, int y, int width, int height);

    /** The session is over and its resources are released. */
    void onRelease();
}
