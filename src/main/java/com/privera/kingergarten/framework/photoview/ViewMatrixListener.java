package com.privera.kingergarten.framework.photoview;

/**
 * Callback for view matrix changes and view fling event.
 */
public interface ViewMatrixListener {

    /**
     * View translating in any direction.
     */
    void onTranslate(float deltaX, float deltaY);

    /**
     * The view scaling toward focus to newScale.
     *
     * @param newScale new scale that will change to
     * @param focusX   scale focus point X
     * @param focusY   scale focus point Y
     */
    void onScale(float newScale, float focusX, float focusY);

    /**
     * An view fling triggered.
     *
     * @param velocityX the initial velocity in the X direction.
     * @param velocityY the initial velocity in the Y direction.
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * Receives the view's current width and height.
     */
    void onViewSize(int width, int height);

    /**
     * Receives a position reached while the fling reported through onFling runs.
     */
    void onFlingStep(int newX, int newY, int flingCount);
}
