package com.teldatia.jsonmapped;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

// A shared wrapper around Jackson JSON serialization/deserialization
public class SAMapper<T> {

    /**
     * Created lazily by objectMapperInstance and shared by every SAMapper, so its configuration
     * applies to all calls.
     */
    private static volatile ObjectMapper privateMapper;

    // Shared instance of a Jackson ObjectMapper
    public static ObjectMapper objectMapperInstance() {

        if(privateMapper == null) {
            synchronized (SAMapper.class) {
                // The second test inside the lock stops a thread that waited on the lock from
                // replacing a mapper another thread just built.
                if(privateMapper == null) {
                    ObjectMapper mapper = new ObjectMapper();
                    // set up configuration settings
                    mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES,false); // allow deserializer to ignore any new field added to the json itself
                    mapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY,true); // accept a single value where an array is expected
                    privateMapper = mapper;
                }
            }
        }

        return privateMapper;
    }

    // Logic to properly deserialize a class
    public T fromJSON(String json, Class<? extends T> clazz) {

        // Returns null after printing the trace when the text cannot be parsed or mapped. Callers
        // must handle null.
        try {

            ObjectMapper m = SAMapper.objectMapperInstance();

            // parse into a tree first
            JsonNode node = m.readTree(json);

            return m.readValue(node, clazz); // this converts our node into our class

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Logic to properly deserialize a class
    public T fromJSON(String json, TypeReference<? extends T> typeReference){

        // Same as above, but with a TypeReference so generic targets like lists keep their element
        // type. Returns null on failure.
        try {

            ObjectMapper m = SAMapper.objectMapperInstance();

            // parse into a tree first
            JsonNode node = m.readTree(json);

            return m.readValue(node, typeReference); // this converts our node into our class

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Logic to properly serialize a class
    public String toJSON(T obj)
    {
        ObjectMapper m = SAMapper.objectMapperInstance();

        // Returns an empty string instead of throwing when serialization fails.
        try {
            return m.writeValueAsString(obj);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

}
