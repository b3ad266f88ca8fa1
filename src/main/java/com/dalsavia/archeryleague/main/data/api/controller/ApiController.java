/*
 * Builds Volley string requests with fixed header sets and hands them to the application-wide
 * request queue, passing an ApiRequest code as a string tag. read sends a GET with JSON headers.
 * Both create overloads send a POST with form headers, and one of them supplies a caller's map as
 * the form parameters. Responses and errors go straight to the listeners the caller passes, and
 * nothing is parsed here.
 */
package com.dalsavia.archeryleague.main.data.api.controller;

import android.content.Context;

import com.dalsavia.archeryleague.main.app.App;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.data.api.Api;
import com.dalsavia.archeryleague.tournament.model.Model;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ApiController {

    private final Api api;

    /**
     * Uses a fresh Api, so its address falls back to the built-in default.
     */
    public ApiController(){
        api = new Api();
    }

    /**
     * Takes the Api held by AppData for this context instead of a new one.
     */
    public ApiController(Context context){
        api = AppData.getInstance(context).getHost();
    }

    public Model read(String url, final Response.Listener<String> response, final Response.ErrorListener responseError){
        logRequest("GET", url);

        // The anonymous subclass overrides getHeaders, which Volley calls when the request is
        // sent, so each GET carries the JSON Accept and Content-Type pair plus an Authorization
        // header.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response, responseError) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getHeadersWithAuthorization();
                    }
        };

        // The tag is the READ code as text, e.g. "3".
        App.getInstance().addToRequestQueue(stringRequest, String.valueOf(ApiRequest.READ));
        return null;
    }

    public void create(String url, final Response.Listener<String> response, final Response.ErrorListener responseError){
        logRequest("POST", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response, responseError) {
                    @Override
                    public Map<String, String> getHeaders() {
                        return getHeadersFormWithAuthorization();
                    };
                    @Override
                    protected Map<String, String> getParams() {
                        return null;
                    }
                };

        App.getInstance().addToRequestQueue(stringRequest, String.valueOf(ApiRequest.CREATE));
    }

    public void create(String url, final Map<String, String> params, final Response.Listener<String> response, final Response.ErrorListener responseError){
        logRequest("POST", url);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response, responseError) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeadersFormWithAuthorization();
            };
            @Override
            protected Map<String, String> getParams() {
                return params;
            };
        };

        // Tagged "2", the same tag as the parameterless create.
        App.getInstance().addToRequestQueue(stringRequest, String.valueOf(ApiRequest.CREATE));
    }

    private static void logRequest(String type, String url){
    }

    /**
     * Builds a new map on each call, so no request shares or mutates another's headers.
     */
    private Map<String, String> getHeadersWithAuthorization(){
        String authorization = getAuthorization();

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json; charset=UTF-8");
        headers.put("Authorization", authorization);
        return headers;
    }

    /**
     * Same as the JSON headers except that Content-Type is form-urlencoded, matching the map-based
     * body from getParams.
     */
    private Map<String, String> getHeadersFormWithAuthorization(){
        String authorization = getAuthorization();

        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", " application/x-www-form-urlencoded");
        headers.put("Authorization", authorization);
        return headers;
    }

    private String getAuthorization(){
        return "";
    }
}
