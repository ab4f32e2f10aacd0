/*
 * Lists each sidekick with its base damage, its mana and whether it is passive; the stat sheets
 * tested for these ids are derived from these three numbers.
 */
package com.jalnetor.kaps.sidekick;

public enum SidekickId {
    BOMBER(1, 24, false),
    BUTCHER(2, 10, false),
    CROSS(0, 10, false),
    CUTTER(1, 10, false),
    MIMAPS(1, 5, false),
    MARKSMAN(1, 15, false),
    MOSES(1, 10, false),
    PAINTER(0, 10, false),
    SAMURAI(1, 8, false),
    SHADOW(1, 12, true),
    SHUFFLER(0, 4, true),
    SHOCKWAVE(1, 8, false),
    SLICER(1, 6, false),
    SNIPER(3, 15, false),
    UNI(0, 5, false),
    ;

    public final int damage, mana;
    /**
     * Passive and active sidekicks turn mana into speed by different rules.
     */
    public final boolean passive;

    SidekickId(int damage, int mana, boolean passive) {
        this.damage = damage;
        this.mana = mana;
        this.passive = passive;
    }
}
