package com.dalsavia.archeryleague.main.data.api.controller;

import com.google.gson.JsonElement;

public class ApiResponse {

    private boolean error;
    // kept as a JSON tree, so toString() gives the data back as JSON text
    private JsonElement data;

    public boolean isError() {
        return error;
    }

    public JsonElement getData() {
        return data;
    }
}
