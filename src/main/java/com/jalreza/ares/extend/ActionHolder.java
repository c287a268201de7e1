/*
 * Builds a lookup from integer request types to ActionContext entries, using a Router's action
 * descriptors. put(Router) passes each descriptor to put(ActionDescricptor). That method creates
 * or reuses the action object, finds its handler method, creates the filters and stores the result
 * under the request type. get(int) returns that entry, or null if the type was never registered.
 */
package com.jalreza.ares.extend;

import com.jalreza.ares.configure.Router;
import com.jalreza.ares.extend.filter.IFilter;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionHolder {
    /**
     * Keyed by request type, so a later descriptor with the same type replaces the earlier
     * context.
     */
    private Map<Integer, ActionContext> actionMap = new HashMap<>();
    /**
     * Caches actions by class name, so descriptors naming the same class share one instance and
     * its fields.
     */
    private Map<String, BaseAction> actionObjectMap = new HashMap<>();

    public ActionContext get(int type) {
        return actionMap.get(type);
    }

    public void put(Router router) throws Exception {
        if (router != null) {
            Map<Integer, Router.ActionDescricptor> actionDescMap = router.getActionMap();
            if (actionDescMap != null && !actionDescMap.isEmpty()) {
                Iterator<Map.Entry<Integer, Router.ActionDescricptor>> it = actionDescMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Router.ActionDescricptor> entry = it.next();
                    Router.ActionDescricptor actionDesc = entry.getValue();
                    put(actionDesc);
                }
            }
        }
    }

    public void put(Router.ActionDescricptor actionDesc) throws Exception {
        if (actionDesc != null) {
            try {
                ActionContext item = new ActionContext();
                String className = actionDesc.getActionClass();
                BaseAction actionObject = actionObjectMap.get(className);
                // 只创建一个实例
                if (actionObject == null) {
                    Class<?> actionClazz = Class.forName(className);
                    // Needs an accessible no-arg constructor, and the class must extend BaseAction
                    // or the cast throws.
                    actionObject = (BaseAction) actionClazz.newInstance();
                    actionObjectMap.put(className, actionObject);
                }
                item.setAction(actionObject);

                RequestParams requestParams = new RequestParams();
                Map<String, String> paramsdefine = actionDesc.getParams();
                Class[] paramTypes = requestParams.addParams(paramsdefine);
                item.setRequestParams(requestParams);
                // getMethod only finds public methods whose parameter types match exactly. On
                // failure the exception propagates and no context is stored, but the cached action
                // instance stays.
                Method method = actionObject.getClass().getMethod(actionDesc.getMethod(), paramTypes);
                item.setDoMethod(method);

                item.setRequestType(actionDesc.getRequestType());
                item.setDefaultResponseType(actionDesc.getResponseType());

                String[] strFilters = actionDesc.getFilters();
                // A new instance of every filter is made for each descriptor; filters are not
                // shared like actions.
                IFilter[] filters = new IFilter[strFilters.length];
                for (int i = 0; i < strFilters.length; i++) {
                    String fname = strFilters[i];
                    Class<?> filterClazz = Class.forName(fname);
                    IFilter filter = (IFilter) filterClazz.newInstance();
                    filters[i] = filter;
                }
                item.setFilters(filters);
                // 加入到持有表中
                actionMap.put(item.getRequestType(), item);
            } catch (Exception e) {
                throw e;
            }
        }
    }
}
