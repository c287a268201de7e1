// Stand-in server for the app's backend (tests and local runs only): password change and portrait upload.
package com.jalreza.standin;

import com.jalreza.flat.system.ChangePasswordRep;
import com.jalreza.flat.system.ChangePasswordReq;
import com.jalreza.standin.StandInData.User;
import com.jalreza.util.MConstants;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

public class AccountCommands {
    private final StandInServer server;
    private int uploads;

    AccountCommands(StandInServer server) {
        this.server = server;
        server.http.route("upload/", this::upload);
    }

    /** Checks the user's current password and stores the new one (plain text, as the login compares it). */
    @Command(130)
    public int changePassword(Call c) {
        ChangePasswordReq req = ChangePasswordReq.getRootAsChangePasswordReq(c.body);
        User user = Call.empty(req.customerId()) ? null : user(req.customerId().trim());
        int err = 0;
        if (Call.empty(req.customerId())) {
            err = c.err(MConstants.ERR_CODE_OF_CUSTOMER_ID_IS_NULL, MConstants.ERR_MSG_OF_CUSTOMER_ID_IS_NULL);
        } else if (user == null) {
            err = c.err(MConstants.ERR_CODE_OF_CUSTOMER_IS_NULL, MConstants.ERR_MSG_OF_CUSTOMER_IS_NULL);
        } else if (Call.empty(req.password())) {
            err = c.err(MConstants.ERR_CODE_OF_OLD_PASSWORD_IS_NULL, MConstants.ERR_MSG_OF_OLD_PASSWORD_IS_NULL);
        } else if (Call.empty(req.newPassword())) {
            err = c.err(MConstants.ERR_CODE_OF_NEW_PASSWORD_IS_NULL, MConstants.ERR_MSG_OF_NEW_PASSWORD_IS_NULL);
        } else if (!user.password.equals(req.password())) {
            err = c.err(MConstants.ERR_CODE_OF_OLD_PASSWORD_IS_ERROR, MConstants.ERR_MSG_OF_OLD_PASSWORD_IS_ERROR);
        }
        if (err != 0) {
            return ChangePasswordRep.createChangePasswordRep(c.out, err, 0);
        }
        user.password = req.newPassword();
        return ChangePasswordRep.createChangePasswordRep(c.out, 0, 1);
    }

    /**
     * POST upload/?type=portrait&info=userId, multipart with the picture in part "file": keeps it
     * under /files/portrait/, makes it the user's portrait and answers its absolute URL as text.
     */
    private void upload(HttpExchange ex) throws IOException {
        Map<String, String> q = StandInHttp.params(ex.getRequestURI().getRawQuery());
        byte[] file = part(ex, "file");
        synchronized (server.lock) {
            User user = "portrait".equals(q.get("type")) && q.get("info") != null ? user(q.get("info").trim()) : null;
            if (user == null || file == null || file.length == 0) {
                StandInHttp.send(ex, 400, "text/plain", "bad upload".getBytes(StandardCharsets.UTF_8));
                return;
            }
            server.http.remove(user.portrait);
            user.portrait = server.http.store("/files/portrait/" + user.userId + "-" + (++uploads) + ".jpg", file);
            StandInHttp.send(ex, 200, "text/plain; charset=utf-8", server.url(user.portrait).getBytes(StandardCharsets.UTF_8));
        }
    }

    private User user(String userId) {
        for (User u : server.data.users) {
            if (String.valueOf(u.userId).equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The content of the multipart/form-data part with this name, or null. */
    static byte[] part(HttpExchange ex, String name) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] body = StandInHttp.readAll(ex);
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                // the content ends with the CRLF before the next delimiter
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
