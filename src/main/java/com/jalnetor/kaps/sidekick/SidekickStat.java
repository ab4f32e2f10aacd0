/*
 * Gives each sidekick a rating profile. Every constant pairs a sidekick id with a precision tier,
 * an ability text and a maximum range that may depend on grid width and height. The constructor
 * wraps the text into rows and builds one formula per stat from the range, the precision and the
 * id's damage, mana and passive values. It then evaluates these on a 6x12 grid and rejects any
 * constant whose grades or overall rating fall outside 0 to MAX_GRADE. Lookups return either those
 * default grades or the same formulas evaluated on a level's grid.
 */
package com.jalnetor.kaps.sidekick;

import com.jalnetor.kaps.level.Level;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum SidekickStat {
    /**
     * Integer ranges are fixed, while lambdas receive (width, height); SAMR, for example, gives 6
     * on the default grid and so a RANGE grade of 3.0.
     */
    BMBR(SidekickId.BOMBER, Precision.USER_TARGET, "Generates an explosive capsule", 8),
    BTCH(SidekickId.BUTCHER, Precision.RANDOM_GERM, "Slices two random germs", 2),
    CRSS(SidekickId.CROSS, Precision.RANDOM_SPECIFIC_OBJ, "Paints a '+' around the most surrounded object", 5),
    CUTR(SidekickId.CUTTER, Precision.RANDOM_OBJECT, "Slices two segments of 3 tiles, horizontally and vertically", 6),
    MAPS(SidekickId.MIMAPS, Precision.RANDOM_OBJECT, "Hits 3 random objects", 3),
    MKSM(SidekickId.MARKSMAN, Precision.RANDOM_OBJECT, "Slices two diagonals with at least one object in it", (w, h) -> w * 2),
    MOSS(SidekickId.MOSES, Precision.RANDOM_TILE, "Slices a random column", (w, h) -> h),
    PNTR(SidekickId.PAINTER, Precision.RANDOM_SPECIFIC_OBJ, "Paints 8 random capsules", 8),
    SAMR(SidekickId.SAMURAI, Precision.RANDOM_OBJECT, "Slices a random diagonal with at least one object in it", (w, h) -> w),
    SHDW(SidekickId.SHADOW, Precision.RANDOM_SPECIFIC_OBJ, "Removes all caps of its own color from the grid", (w, h) -> w * h / 2),
    SHFL(SidekickId.SHUFFLER, Precision.NONE, "Randomly repaints ALL the grid", (w, h) -> w * h),
    SKWV(SidekickId.SHOCKWAVE, Precision.RANDOM_OBJECT, "Hits a random object and its adjacent tiles", 5),
    SLCR(SidekickId.SLICER, Precision.RANDOM_OBJECT, "Slices a line with at least one object in it", (w, h) -> w),
    SNPR(SidekickId.SNIPER, Precision.RANDOM_SPECIFIC_GERM, "Shoots germ with most HP", 1),
    UNI_(SidekickId.UNI, Precision.USER_TARGET, "Generates a capsule with both caps of same color", 0),
    ;

    /**
     * These are compile-time constants, so the enum constructor can read them even though the enum
     * constants are created first.
     */
    private static final int DEFAULT_GRID_WIDTH = 6, DEFAULT_GRID_HEIGHT = 12, DESC_ROW_LENGTH = 35;
    public static final int MAX_GRADE = 5;

    public enum Stat {
        DAMAGE, RANGE, PRECISION, SPEED
    }
    /**
     * The value becomes the PRECISION grade unchanged, whatever the grid size.
     */
    enum Precision {
        NONE(0),
        RANDOM_TILE(1),
        RANDOM_OBJECT(2),
        RANDOM_CAPSULE(2.5),
        RANDOM_SPECIFIC_OBJ(3),
        RANDOM_GERM(3.5),
        RANDOM_SPECIFIC_GERM(4),
        USER_TARGET(5);

        private final double value;
        Precision(double value) {
            this.value = value;
        }
    }

    /**
     * Filled by the constructor with one entry per wrapped row of abilityDesc, each without its
     * leading space.
     */
    public final List<String> splitAbilityDesc = new ArrayList<>();
    public final String abilityDesc;
    private final SidekickId id;
    /**
     * One formula per stat, each taking grid width and height.
     */
    private final Map<Stat, BiFunction<Integer, Integer, Double>> stats = new HashMap<>();
    public final Map<Stat, Double> defaultStats;

    SidekickStat(SidekickId sdk, Precision precision, String ability, BiFunction<Integer, Integer, Integer> maxRange) {
        abilityDesc = ability;
        id = sdk;

        StringBuilder sb = new StringBuilder();
        Arrays.stream(abilityDesc.split(" "))
                .forEach(w -> {
                    // The row is flushed before the word is added once its length plus the word
                    // would pass 35. Counting the space that is prepended, a row reaches at most
                    // 36 characters, which is 35 once stripped.
                    if (sb.length() + w.length() > DESC_ROW_LENGTH) addLineToDescription(sb);
                    sb.append(" ").append(w);
                });
        // Flushes the final partial row.
        addLineToDescription(sb);

        // For example, a damage of 2 with a range of 8 gives 2*2-1+1 = 4. A range of 3 would add
        // 0.5 instead of 1, and a range of 1 would add nothing.
        stats.put(Stat.DAMAGE, (w, h) ->
                sdk.damage == 0 ? 0 : sdk.damage * 2 - 1 + (maxRange.apply(w, h) >= 5 ? 1 : maxRange.apply(w, h) > 1 ? 0.5 : 0));
        // Ranges above 10 are capped before halving, so MOSS on a 12-high grid grades 5.0.
        stats.put(Stat.RANGE, (w, h) -> ((double) Math.min(maxRange.apply(w, h), 10)) / 2);
        stats.put(Stat.PRECISION, (w, h) -> precision.value);
        // For a passive sidekick, a mana of 5 or less gives 5.0. For an active one with mana 7,
        // the integer division 14/5 gives 2, so the grade is 5.5-1 = 4.5.
        stats.put(Stat.SPEED, (w, h) -> sdk.passive ? (15 - Math.max(sdk.mana, 5)) / 2.0 : 0.5 + 5 - (double) (sdk.mana * 2 / 5) / 2);

        // Computed once at the default grid size. A grade outside 0..MAX_GRADE throws here, which
        // fails initialization of the whole enum.
        defaultStats = Arrays.stream(Stat.values())
                .collect(Collectors.toUnmodifiableMap(Function.identity(), s -> {
                    Double g = stats.get(s).apply(DEFAULT_GRID_WIDTH, DEFAULT_GRID_HEIGHT);
                    if (g < 0 || MAX_GRADE < g) throw new IllegalArgumentException(String.format("Invalid %s stat for %s: %f", s, sdk, g));
                    return g;
                }));

        // The four default grades must sum to between 7.5 and 12.5.
        if (globalRating() < 0 || MAX_GRADE < globalRating())
            throw new IllegalArgumentException(String.format("Stats too %s for %s (%f / %d)",
                    globalRating() < 0 ? "low" : "high", sdk, globalRating(), MAX_GRADE));
    }

    SidekickStat(SidekickId sdk, Precision precision, String ability, int maxRange) {
        this(sdk, precision, ability, (w, h) -> maxRange);
    }

    private void addLineToDescription(StringBuilder sb) {
        // This needs a non-empty builder. The constructor always prepends a space, so the first character
        // is dropped here.
        splitAbilityDesc.add(sb.substring(1, sb.length())); // strip leading whitespace
        sb.setLength(0);
    }

    /**
     * Linear scan that returns the first constant with this id; an id with no constant throws.
     */
    public static SidekickStat findById(SidekickId id) {
        return Arrays.stream(SidekickStat.values())
                .filter(s -> s.id == id)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Missing stats for " + id));
    }

    /**
     * Evaluates the same formulas at the level's grid size. These results are not range-checked
     * like defaultStats.
     */
    public static Map<Stat, Double> findById(SidekickId id, Level level) {
        return Arrays.stream(Stat.values())
                .collect(Collectors.toUnmodifiableMap(Function.identity(), s -> findById(id).getStatValue(s, level)));
    }

    public SidekickId id() {
        return id;
    }

    private double getStatValue(Stat stat, int width, int height) {
        return stats.get(stat).apply(width, height);
    }

    private double getStatValue(Stat stat, Level level) {
        return getStatValue(stat, level.grid.getWidth(), level.grid.getHeight());
    }

    /**
     * For example, grades summing to 10 give a rating of 2.5.
     */
    public double globalRating() {
        return defaultStats.values().stream().mapToDouble(g -> g).sum() - 7.5;
    }
}
