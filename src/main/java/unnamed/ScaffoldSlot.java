/*
 * Names the five slots a scaffold lays out. ordinal() follows declaration order from TopBar at 0
 * to BottomBar at 4, so reordering the constants changes every ordinal.
 */
package unnamed;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;
}
