// Stand-in for the showcase GuideView library (smartdevelop.ir.eram.showcaseviewlib), which no registry here serves.
// Only the values this app uses.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** Where the message box stands: center = centred on the target, above or below it. */
public enum Gravity {
    center
}
