package com.quavitia.frame.dept.network;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Text and file parameters of a request. Several files may be put under one key.
 */
public class Params {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, List<FileWrapper>> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, File file) {
        List<FileWrapper> list = fileParams.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParams.put(key, list);
        }
        list.add(new FileWrapper(file));
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, List<FileWrapper>> getFileParams() {
        return fileParams;
    }

    /**
     * A file with the name and media type it is sent under.
     */
    public static class FileWrapper {

        private final File file;

        public FileWrapper(File file) {
            this.file = file;
        }

        public File getFile() {
            return file;
        }

        public String getFileName() {
            return file.getName();
        }

        /** Guessed from the file name; application/octet-stream when unknown. */
        public String getMediaType() {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            return type == null ? "application/octet-stream" : type;
        }
    }
}
