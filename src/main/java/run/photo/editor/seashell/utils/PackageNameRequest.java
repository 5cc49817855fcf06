/*
 * Volley string request that sends two form fields: the source package name given by the caller
 * and a fixed target package name. The body is labelled as UTF-8 form-urlencoded data.
 */
package run.photo.editor.seashell.utils;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

// Form-encoded request that sends the source and target package names.
class PackageNameRequest extends StringRequest {

    final Tracker tracker;
    final String fromPackageName;

    PackageNameRequest(Tracker tracker, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String fromPackageName) {
        super(method, url, listener, errorListener);
        this.tracker = tracker;
        this.fromPackageName = fromPackageName;

    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("from_package_name", fromPackageName);
        // The target is hard-coded to this app's package, so only the source name differs between
        // requests.
        map.put("to_package_name", "run.photo.editor.seashell");
        return map;
    }

    @Override
    public String getBodyContentType() {
        // Declares the encoding that Volley applies to the getParams map when it builds the body.
        return  "application/x-www-form-urlencoded; charset=UTF-8";
    }

}
