// Stand-in (stubs/) for the native ad templates' style set. The app only makes the default one,
// which keeps the template layout's own look.
package templates;

public class TemplateStyles {
}
