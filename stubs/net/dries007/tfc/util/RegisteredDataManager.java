// Stand-in for TFC's RegisteredDataManager: an entry is read from data/<namespace>/tfc/<type>/<path>.json when first asked for.
package net.dries007.tfc.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.Supplier;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class RegisteredDataManager<T>
{
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final Class<T> type;
    private final String typeName;

    public RegisteredDataManager(Class<T> type, String typeName)
    {
        this.type = type;
        this.typeName = typeName;
    }

    public Entry<T> register(ResourceLocation id) { return new Entry<>(this, id); }

    public static final class Entry<T> implements Supplier<T>
    {
        private final RegisteredDataManager<T> manager;
        private final ResourceLocation id;
        private T value;

        private Entry(RegisteredDataManager<T> manager, ResourceLocation id)
        {
            this.manager = manager;
            this.id = id;
        }

        /** The loaded value, or null where the data has no file for this id. */
        @Override
        @Nullable
        public T get()
        {
            if (value == null)
            {
                try (InputStream in = RegisteredDataManager.class.getResourceAsStream("/data/" + id.namespace() + "/tfc/" + manager.typeName + "/" + id.path() + ".json"))
                {
                    // When no file exists the value stays null, so each later call searches again;
                    // TFC's manager instead fills its entries from data packs when resources
                    // reload.
                    if (in != null) value = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), manager.type);
                }
                catch (java.io.IOException e) { throw new UncheckedIOException(e); }
            }
            return value;
        }
    }
}
