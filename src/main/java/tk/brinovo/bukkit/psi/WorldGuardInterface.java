/*
 * Looks up the WorldGuard plugin and answers whether PvP is allowed at a location from the PVP
 * flag of the regions there. getWorldGuard must run before getPVP, which treats a missing plugin
 * as PvP allowed everywhere.
 */
package tk.brinovo.bukkit.psi;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.BukkitUtil;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.DefaultFlag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class WorldGuardInterface
{
    /**
     * Written only by getWorldGuard and read by getPVP; null means WorldGuard was not found.
     */
    public static WorldGuardPlugin wg = null;


    public static void getWorldGuard(Server s) {
        Plugin wgp = s.getPluginManager().getPlugin("WorldGuard");
        if (wgp != null && (wgp instanceof WorldGuardPlugin)) {
            // The flag is only ever set to true here, never cleared.
            Main.worldGuard = true;
            wg = (WorldGuardPlugin)wgp;
        }
        else wg = null;
    }

    public static final boolean getPVP(Location l) {
        try {
            if (wg == null)return true;
            Vector vc = BukkitUtil.toVector(l);
             RegionManager regionManager = wg.getRegionManager(l.getWorld());
             ApplicableRegionSet set = regionManager.getApplicableRegions(vc);
             StateFlag.State pvpvalue = set.getFlag(DefaultFlag.PVP);
             // Only an explicit DENY blocks PvP, so an unset flag or ALLOW both return true.
             if (pvpvalue == null) return true;
 		     else if (pvpvalue == StateFlag.State.DENY) return false;
 		     else return true;
        }catch (Exception ex)
        {
            // Any exception during the region lookup also falls back to allowing PvP.
            return true;
        }
    }
}
