/*
 * Holds a width and a height, both set once in the constructor and never changed.
 */
package com.jalnetor.kaps.level;

public class Grid {
    private final int width, height;

    public Grid(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
