/*
 * Wraps one int value behind a getter and setter; it is zero until set.
 */
package com.pelnerex.animal.photoframe.model;

public class ViewImage {
    int viewimages;

    public int getViewimages() {
        return viewimages;
    }

    public void setViewimages(int viewimages) {
        this.viewimages = viewimages;
    }
}
