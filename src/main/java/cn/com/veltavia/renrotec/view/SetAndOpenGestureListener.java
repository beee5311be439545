/*
 * Keeps a NinePointLineViewSetAndOpen reference but ignores each finished gesture, because
 * gestureFinished does nothing.
 */
package cn.com.veltavia.renrotec.view;

final class SetAndOpenGestureListener implements GestureFinishedListener {
    final NinePointLineViewSetAndOpen view;

    SetAndOpenGestureListener(NinePointLineViewSetAndOpen view) {
        this.view = view;
    }


    @Override
    public final void gestureFinished(String gesture) {

    }
}
