/*
 * Empty implementation of b_2 whose a() callback does nothing at all.
 */
package app.listeners;

import u3.b_2;

public final class MyAlbumCallback implements b_2 {

    public MyAlbumCallback() {}

    @Override
    public final void a() {}
}
