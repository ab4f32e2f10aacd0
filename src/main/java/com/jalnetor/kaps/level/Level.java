/*
 * Holds one Grid, set at construction; sidekick stats on a level follow its size.
 */
package com.jalnetor.kaps.level;

public class Level {
    public final Grid grid;

    public Level(Grid grid) {
        this.grid = grid;
    }
}
