import com.jalnetor.kaps.level.Grid;
import com.jalnetor.kaps.level.Level;
import com.jalnetor.kaps.sidekick.SidekickId;
import com.jalnetor.kaps.sidekick.SidekickStat;

import java.util.TreeMap;

// Prints the stat sheet of the sidekicks named, by default and on a grid of the given size.
// Usage: java -cp target/classes example/SidekickStats.java WIDTH HEIGHT ID...
public class SidekickStats {
    public static void main(String[] args) {
        Level level = new Level(new Grid(Integer.parseInt(args[0]), Integer.parseInt(args[1])));
        for (int i = 2; i < args.length; i++) {
            SidekickId id = SidekickId.valueOf(args[i]);
            SidekickStat stat = SidekickStat.findById(id);
            System.out.println(id + " (" + stat + ")");
            stat.splitAbilityDesc.forEach(row -> System.out.println("  | " + row));
            System.out.println("  default 6x12: " + new TreeMap<>(stat.defaultStats) + ", global rating " + stat.globalRating());
            System.out.println("  on " + args[0] + "x" + args[1] + ": " + new TreeMap<>(SidekickStat.findById(id, level)));
        }
    }
}
