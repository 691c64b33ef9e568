/*
 * Reads, writes and removes single values in the private carrier_data SharedPreferences file. The
 * typed getter or putter is chosen from the runtime type of the value or of the default. Writes go
 * through EditorApplyHelper, which uses apply() when that method exists and commit() otherwise.
 */
package com.zenriren.carrieroperator.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过SharedPreferences读写数据的工具类
 */
public class PrefsUtil {

    /**
     * 保存一个简单的数据
     *
     * @param context 上下文
     * @param name 数据名称
     * @param value 数据值
     */
    public static void putValue(Context context, String name, Object value) {
        SharedPreferences pref = context.getSharedPreferences("carrier_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Types other than the five listed are stored as their toString text. For example, a
        // Double 1.5 is saved as the string 1.5 and must be read back with a String default. A
        // null value matches no branch and throws at toString.
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(name, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(name, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(name, (Long) value);
        } else {
            editor.putString(name, value.toString());
        }

        EditorApplyHelper.applyEditor(editor);
    }

    /**
     * 获取一个简单的数据
     *
     * @param context 上下文
     * @param name 数据名称
     * @param defValue 默认值
     */
    public static Object getValue(Context context, String name, Object defValue) {
        SharedPreferences pref = context.getSharedPreferences("carrier_data", Context.MODE_PRIVATE);
        // The default's type picks the getter, so it must match the stored type or
        // SharedPreferences throws ClassCastException. A null default, or one of any other type,
        // returns null.
        if (defValue instanceof String) {
            return pref.getString(name, (String) defValue);
        } else if (defValue instanceof Integer) {
            return pref.getInt(name, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return pref.getBoolean(name, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return pref.getFloat(name, (Float) defValue);
        } else if (defValue instanceof Long) {
            return pref.getLong(name, (Long) defValue);
        }
        return null;
    }

    /**
     * 删除一个简单的数据
     *
     * @param name 数据名称
     */
    public static void removeValue(Context context, String name) {
        SharedPreferences pref = context.getSharedPreferences("carrier_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(name);
        EditorApplyHelper.applyEditor(editor);
    }

    /**
     * 数据提交(解决版本兼容性commit()/apply())
     */
    private static class EditorApplyHelper {
        /**
         * Looked up once when the helper class loads; null means there is no apply() method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // 没有apply()时回退到commit()
            }
            return null;
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply() writes to memory at once and to disk in the background. The commit()
                    // below writes synchronously and is also used if the reflective call throws.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
