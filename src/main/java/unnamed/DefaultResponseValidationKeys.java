/*
 * Creates, once per class load, an attribute key named ValidateMark typed as Unit and a value from
 * w51.b for the DefaultResponseValidation plugin name.
 */
package unnamed;

import kotlin.Unit;

public abstract class DefaultResponseValidationKeys {
    public static final he validateMarkKey;
    public static final u51 defaultResponseValidationPlugin;

    static {
        pp unitClass = nv1.a(Unit.class);
        ip2 unitType = null;
        try {
            unitType = nv1.d(Unit.class);
        } catch (Throwable e) {
            // the type is optional; the class alone is kept
        }
        fp2 typeInfo = new fp2(unitClass, unitType);
        validateMarkKey = new he("ValidateMark", typeInfo);
        defaultResponseValidationPlugin = w51.b("io.ktor.client.plugins.DefaultResponseValidation");
    }
}
