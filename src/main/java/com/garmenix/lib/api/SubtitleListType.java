/*
 * Type of the subtitle search answer, a list of Subtitle, for the raw OkHttp path of ApiCallback.
 */
package com.garmenix.lib.api;

import com.garmenix.lib.api.model.Subtitle;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SubtitleListType extends TypeToken<List<Subtitle>> {
}
