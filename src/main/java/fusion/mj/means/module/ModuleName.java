/*
 * Holds one name string for its subclasses; getModuleName returns null until setModuleName is
 * called.
 */
package fusion.mj.means.module;

/**
 * 渠道 module 的基类，保存 ModuleFactory 反射创建时设置的类名
 */
public abstract class ModuleName {

    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
