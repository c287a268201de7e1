/*
 * Checks that ActionHolder turns Router action descriptors into callable entries keyed by request
 * type. Each entry resolves the named method on the named class by the declared parameter types,
 * holds an action instance and can be invoked reflectively. A descriptor whose types match no
 * method must fail with NoSuchMethodException and leave nothing registered.
 */
package com.jalreza.ares.extend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalreza.ares.configure.Router;
import com.jalreza.ares.extend.action.Login;
import com.jalreza.ares.extend.action.Monitor;
import com.jalreza.ares.lib.net.DataBuffer;

import org.junit.Test;

public class ActionHolderTest {

    /**
     * Builds a descriptor whose request and response types are the same. params come as name/type
     * pairs, so ("version", "int") adds one parameter, and the array must have an even length.
     */
    private static Router.ActionDescricptor route(int requestType, Class<?> action, String method, String... params) {
        Router.ActionDescricptor desc = new Router.ActionDescricptor();
        desc.setRequestType(requestType);
        desc.setResponseType(requestType);
        desc.setActionClass(action.getName());
        desc.setMethod(method);
        for (int i = 0; i < params.length; i += 2) {
            desc.addParam(params[i], params[i + 1]);
        }
        return desc;
    }

    @Test
    public void routerActionsAreFoundByRequestType() throws Exception {
        Router router = new Router();
        router.addAction(route(110, Login.class, "login",
                "userName", "String", "password", "String", "attachment", "java.lang.String", "version", "int"));
        router.addAction(route(112, Monitor.class, "heartbeat", "clientAddress", "String", "version", "int"));
        router.addAction(route(114, Monitor.class, "heartbeat", "clientAddress", "String", "version", "int"));
        ActionHolder holder = new ActionHolder();
        holder.put(router);

        ActionContext login = holder.get(110);
        assertEquals("login", login.getDoMethod().getName());
        // Both "String" and "java.lang.String" resolve to String.class and "int" to the primitive
        // type, in the declared order.
        assertArrayEquals(new Class[] { String.class, String.class, String.class, int.class },
                login.getDoMethod().getParameterTypes());
        assertTrue(login.getAction() instanceof Login);
        // The arguments follow the four parameter types, and the login action answers with a
        // DataBuffer.
        Object reply = login.getDoMethod().invoke(login.getAction(), "t1", "pw", "", 1);
        assertTrue(reply instanceof DataBuffer);

        ActionContext heartbeat = holder.get(112);
        assertEquals(Monitor.class.getMethod("heartbeat", String.class, int.class), heartbeat.getDoMethod());
        assertEquals(112, heartbeat.getRequestType());
        // routes naming the same class share one action instance
        assertSame(heartbeat.getAction(), holder.get(114).getAction());

        // A request type with no route gives null rather than an exception.
        assertNull(holder.get(999));
    }

    @Test
    public void paramsNotMatchingTheMethodAreRejected() throws Exception {
        ActionHolder holder = new ActionHolder();
        try {
            // "Integer" is not the action's int parameter
            holder.put(route(112, Monitor.class, "heartbeat", "clientAddress", "String", "version", "Integer"));
            fail("registered a method with the wrong parameter types");
        } catch (NoSuchMethodException expected) {
        }
        // The failed put must not leave a partial entry behind.
        assertNull(holder.get(112));
    }
}
