/*
 * Gson type token that lets the stored token balance map keep BigInteger values.
 */
package app.storage.prefs

import com.google.gson.reflect.TypeToken
import java.math.BigInteger

class BalanceMapType : TypeToken<HashMap<String, BigInteger>>()
