// Stands in for Compose's Updater.set / node-apply step and updateChangedFlags under the name BitUtils
// (the compiled code also keeps icon caches here).
package unnamed

object BitUtils {
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdates.set(setter, composer, value)
    @JvmStatic fun update(setter: NodeSetter, composer: Composer, value: Any?) = NodeUpdates.set(setter, composer, value)
    @JvmStatic fun applyNodeChanges(composer: Composer) = NodeUpdates.reconcile(composer)
    @JvmStatic fun updateKeyHash(composer: Composer) = NodeUpdates.reconcile(composer)
    @JvmStatic fun reconcile(composer: Composer) = NodeUpdates.reconcile(composer)

    /** updateChangedFlags: this composer does not track parameter stability, so the flags pass through. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = flags
    @JvmStatic fun normalizeFlags(flags: Int): Int = flags
    @JvmStatic fun flag(flags: Int): Int = flags

    /** Icon caches the compiled code fills on first use. */
    @JvmField var f: ds0? = null
    @JvmField var lockIcon: ImageVector? = null

    // The app's icons (AppIcons).
    @JvmStatic fun ownedIcon(): ImageVector = AppIcons.owned
    @JvmStatic fun checkIcon(): ImageVector = AppIcons.check
    @JvmStatic fun oneTimeIcon(): ImageVector = AppIcons.oneTime
}
