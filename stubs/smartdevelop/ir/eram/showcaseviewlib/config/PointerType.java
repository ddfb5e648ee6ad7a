// Stand-in for the showcase GuideView library (smartdevelop.ir.eram.showcaseviewlib), which no registry here serves.
// Only the values this app uses.
package smartdevelop.ir.eram.showcaseviewlib.config;

/** How the message points at its target: arrow = a line with an arrow head. */
public enum PointerType {
    arrow
}
