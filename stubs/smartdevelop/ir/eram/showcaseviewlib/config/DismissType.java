// Stand-in for the showcase GuideView library (smartdevelop.ir.eram.showcaseviewlib), which no registry here serves.
// Only the values this app uses.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** What closes the guide: anywhere = a tap anywhere on the screen. */
public enum DismissType {
    anywhere
}
