/*
 * Holds a sticker's path and an integer size as public, mutable fields.
 */
package com.pelnerex.animal.photoframe.model;

public class Sticker {

    public String sticker_path;
    public int size;

    public Sticker(String sticker_path, int size) {
        this.sticker_path = sticker_path;
        this.size = size;
    }
}
