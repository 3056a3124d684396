package provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's service offered to other modules through ARouter ("/<module>/service").
 */
public interface IServiceProvider extends IProvider {
}
