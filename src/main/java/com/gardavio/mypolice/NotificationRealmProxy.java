/*
 * Backs a managed Notification with a database row: each getter and setter checks the realm and
 * reads or writes the row through column indices held in the nested ColumnInfo, which are resolved
 * by field name from the schema. Realm state arrives through injectRealmState, which pulls the
 * realm, row, column info and default-value settings from the shared object context; copyOrUpdate
 * fills that context before constructing a proxy. copyOrUpdate chooses between returning an
 * already-managed object, updating the row whose key matches, or inserting a new row through copy,
 * and the cache map holds one managed result per source object. equals and hashCode compare the
 * realm path, table name and row index.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.realm.Notification;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotificationRealmProxy extends Notification
    implements RealmManagedHook, NotificationRealmInterface {

  /**
   * Column index of each Notification field in the current schema, looked up by name from the
   * "Notification" object schema; every getter and setter passes one of these to the row.
   */
  public static final class ColumnInfo extends BaseColumnInfo {
    public long keyIndex;
    public long idIndex;
    public long titleIndex;
    public long textIndex;
    public long dateIndex;
    public long regionIndex;
    public long hashIndex;
    public long readIndex;

    public ColumnInfo(OsSchemaInfo schemaInfo) {
      // The 8 equals the number of columns resolved below, and the same eight names are declared
      // in createExpectedObjectSchemaInfo.
      super(8);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
      this.keyIndex = this.getValidColumnIndex("key", objectSchemaInfo);
      this.idIndex = this.getValidColumnIndex("id", objectSchemaInfo);
      this.titleIndex = this.getValidColumnIndex("title", objectSchemaInfo);
      this.textIndex = this.getValidColumnIndex("text", objectSchemaInfo);
      this.dateIndex = this.getValidColumnIndex("date", objectSchemaInfo);
      this.regionIndex = this.getValidColumnIndex("region", objectSchemaInfo);
      this.hashIndex = this.getValidColumnIndex("hash", objectSchemaInfo);
      this.readIndex = this.getValidColumnIndex("read", objectSchemaInfo);
    }

    @Override
    public final void copy(BaseColumnInfo src, BaseColumnInfo dst) {
      // Both arguments are cast, so passing column info of any other model class throws
      // ClassCastException.
      ColumnInfo srcInfo = (ColumnInfo) src;
      ColumnInfo dstInfo = (ColumnInfo) dst;
      dstInfo.keyIndex = srcInfo.keyIndex;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.titleIndex = srcInfo.titleIndex;
      dstInfo.textIndex = srcInfo.textIndex;
      dstInfo.dateIndex = srcInfo.dateIndex;
      dstInfo.regionIndex = srcInfo.regionIndex;
      dstInfo.hashIndex = srcInfo.hashIndex;
      dstInfo.readIndex = srcInfo.readIndex;
    }
  }

  /**
   * Built once when the class loads and returned by getSchemaInfo.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public ColumnInfo columnInfo;

  /**
   * Stays null until injectRealmState runs; every accessor dereferences it.
   */
  public ProxyState<Notification> proxyState;

  static {
    List<String> fieldNames = new ArrayList<String>(8);
    fieldNames.add("key");
    fieldNames.add("id");
    fieldNames.add("title");
    fieldNames.add("text");
    fieldNames.add("date");
    fieldNames.add("region");
    fieldNames.add("hash");
    fieldNames.add("read");
    Collections.unmodifiableList(fieldNames);
  }

  public NotificationRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void injectRealmState() {
    // A second call is a no-op, so the realm, row and column info from the first call are kept.
    if (this.proxyState != null) {
      return;
    }
    // The context must already be set when this runs; copyOrUpdate sets it just before creating a
    // proxy and clears it afterwards.
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (ColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Notification>(this);
    this.proxyState.setRealm(context.getRealm());
    this.proxyState.setRow(context.getRow());
    this.proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$key() {
    this.proxyState.getRealm().checkIfValid();
    // The stored long is narrowed to int, so values outside the int range lose their high bits,
    // then boxed to Integer.
    return (int) this.proxyState.getRow().getLong(this.columnInfo.keyIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$key(Integer value) {
    // While the object is being created the primary key is left as it is.
    if (!this.proxyState.isUnderConstruction()) {
      // The value argument is never stored in either branch; the key is fixed when the row is
      // created, as copy does by passing it to createObjectInternal.
      this.proxyState.getRealm().checkIfValid();
      throw new io.realm.exceptions.RealmException("Primary key field 'key' cannot be changed after object was created.");
    }
  }

  @Override
  @SuppressWarnings("cast")
  public long realmGet$id() {
    this.proxyState.getRealm().checkIfValid();
    return (long) this.proxyState.getRow().getLong(this.columnInfo.idIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$id(long value) {
    // While under construction the write is dropped unless defaults are accepted, and otherwise
    // goes through the table with the row's index; after construction the realm is checked and the
    // row written directly. id, hash and read are primitives, so unlike the String and Date
    // setters they have no null branch.
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      row.getTable().setLong(this.columnInfo.idIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      this.proxyState.getRow().setLong(this.columnInfo.idIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    this.proxyState.getRealm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow().getString(this.columnInfo.titleIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$title(String value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      // Null is written as an explicit null cell, which the schema allows because title is
      // declared without the last flag set.
      if (value == null) {
        row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.titleIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.titleIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$text() {
    this.proxyState.getRealm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow().getString(this.columnInfo.textIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$text(String value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.textIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.textIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.textIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.textIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public Date realmGet$date() {
    this.proxyState.getRealm().checkIfValid();
    // The null check comes first so an empty date column returns null instead of being read with
    // getDate.
    if (this.proxyState.getRow().isNull(this.columnInfo.dateIndex)) {
      return null;
    }
    return (java.util.Date) this.proxyState.getRow().getDate(this.columnInfo.dateIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$date(Date value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.dateIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDate(this.columnInfo.dateIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.dateIndex);
        return;
      }
      this.proxyState.getRow().setDate(this.columnInfo.dateIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$region() {
    this.proxyState.getRealm().checkIfValid();
    return (java.lang.String) this.proxyState.getRow().getString(this.columnInfo.regionIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$region(String value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      if (value == null) {
        row.getTable().setNull(this.columnInfo.regionIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(this.columnInfo.regionIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      if (value == null) {
        this.proxyState.getRow().setNull(this.columnInfo.regionIndex);
        return;
      }
      this.proxyState.getRow().setString(this.columnInfo.regionIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$hash() {
    this.proxyState.getRealm().checkIfValid();
    return (int) this.proxyState.getRow().getLong(this.columnInfo.hashIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$hash(int value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      row.getTable().setLong(this.columnInfo.hashIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      this.proxyState.getRow().setLong(this.columnInfo.hashIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$read() {
    this.proxyState.getRealm().checkIfValid();
    return (boolean) this.proxyState.getRow().getBoolean(this.columnInfo.readIndex);
  }

  @Override
  @SuppressWarnings("cast")
  public void realmSet$read(boolean value) {
    if (this.proxyState.isUnderConstruction()) {
      if (!this.proxyState.isAcceptingDefaults()) {
        return;
      }
      Row row = this.proxyState.getRow();
      row.getTable().setBoolean(this.columnInfo.readIndex, row.getIndex(), value, true);
    }
    else {
      this.proxyState.getRealm().checkIfValid();
      this.proxyState.getRow().setBoolean(this.columnInfo.readIndex, value);
    }
  }

  public static io.realm.internal.OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The last flag is true for key, id, hash and read and false for title, text, date and region,
    // which are the four fields whose setters write null; key alone has all three flags set.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Notification", 8, 0);
    builder.addPersistedProperty("key", RealmFieldType.INTEGER, true, true, true);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("region", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("hash", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("read", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "Notification";
  }

  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // Checked before any getter runs, because each getter calls checkIfValid on the realm.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Output looks like "Notification = proxy[{key:1},{id:42},{title:null},...,{read:false}]",
    // with the literal "null" for empty object fields.
    StringBuilder stringBuilder = new StringBuilder("Notification = proxy[");
    stringBuilder.append("{key:");
    stringBuilder.append(realmGet$key());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{title:");
    stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{text:");
    stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date:");
    stringBuilder.append(realmGet$date() != null ? realmGet$date() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{region:");
    stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hash:");
    stringBuilder.append(realmGet$hash());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{read:");
    stringBuilder.append(realmGet$read());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from the same three values equals compares, so proxies for the same row in the same
    // realm file hash alike.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into 32 bits by XORing its halves; for rowIndex 5 the high half
    // is 0 and the term is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so a plain Notification or any subclass never equals a
    // proxy.
    if (o == null || NotificationRealmProxy.class != o.getClass()) return false;

    NotificationRealmProxy aNotification = (NotificationRealmProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aNotification.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aNotification.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two distinct proxy objects pointing at the same row index of the same table and realm path
    // are equal.
    if (proxyState.getRow().getIndex() != aNotification.proxyState.getRow().getIndex()) return false;

    return true;
  }

  public static Notification copyOrUpdate(Realm realm, Notification object, boolean update, Map<RealmModel,RealmManagedHook> cache) {
    // An object that already belongs to some realm is either rejected, returned as is, or copied,
    // depending on thread and path.
    if (object instanceof RealmManagedHook
        && ((RealmManagedHook)object).getProxyState().getRealm() != null) {
      BaseRealm realm1 = ((RealmManagedHook)object).getProxyState().getRealm();
      // Managed objects from a realm opened on another thread are refused outright.
      if (realm1.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // Already managed by a realm with this path, so no copy is made; a different path falls
      // through to copying.
      if (realm1.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    Notification realmObject = null;
    // Returns the managed object made earlier for this same source, so a source seen twice maps to
    // one row.
    if (cache.get(object) != null) {
      return (Notification) cache.get(object);
    }
    if (update) {
      Table notificationTable = realm.getTable(Notification.class);
      // Searches the key column for the source's key; the result is used below as a row index for
      // getUncheckedRow.
      long pkColumnIndex = notificationTable.findFirstLong(((ColumnInfo) realm.getColumnInfoCache().getColumnInfo(Notification.class)).keyIndex, ((NotificationRealmInterface) object).realmGet$key());
      // -1 means no row has this key.
      if (pkColumnIndex != -1L) {
        try {
          // The context is set so the new proxy picks up this row during construction, and cleared
          // in finally even if construction throws.
          objectContext.set(realm, notificationTable.getUncheckedRow(pkColumnIndex), realm.getColumnInfoCache().getColumnInfo(Notification.class), false, Collections.<String> emptyList());
          realmObject = new NotificationRealmProxy();
          cache.put(object, (RealmManagedHook) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // No existing row matched, so the update request turns into an insert through copy.
        update = false;
      }
    }

    if (update) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static Notification copy(Realm realm, Notification newObject, boolean update, Map<RealmModel,RealmManagedHook> cache) {
    // A cached result wins, so the same source object never creates a second row.
    RealmManagedHook realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (Notification) realmObject;
    }

    // The key is supplied here at creation, since realmSet$key never stores a value.
    Notification realmObject1 = realm.createObjectInternal(Notification.class, ((NotificationRealmInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());
    // Registered before the fields are copied, then the seven non-key fields are set through the
    // proxy's setters in schema order.
    cache.put(newObject, (RealmManagedHook) realmObject1);
    ((NotificationRealmInterface) realmObject1).realmSet$id(((NotificationRealmInterface) newObject).realmGet$id());
    ((NotificationRealmInterface) realmObject1).realmSet$title(((NotificationRealmInterface) newObject).realmGet$title());
    ((NotificationRealmInterface) realmObject1).realmSet$text(((NotificationRealmInterface) newObject).realmGet$text());
    ((NotificationRealmInterface) realmObject1).realmSet$date(((NotificationRealmInterface) newObject).realmGet$date());
    ((NotificationRealmInterface) realmObject1).realmSet$region(((NotificationRealmInterface) newObject).realmGet$region());
    ((NotificationRealmInterface) realmObject1).realmSet$hash(((NotificationRealmInterface) newObject).realmGet$hash());
    ((NotificationRealmInterface) realmObject1).realmSet$read(((NotificationRealmInterface) newObject).realmGet$read());
    return realmObject1;
  }

  /**
   * Overwrites the seven non-key fields of an existing managed object from the source; the key is
   * left unchanged and the same object is returned.
   */
  public static Notification update(Realm realm, Notification realmObject, Notification newObject, Map<RealmModel, RealmManagedHook> cache) {
    ((NotificationRealmInterface) realmObject).realmSet$id(((NotificationRealmInterface) newObject).realmGet$id());
    ((NotificationRealmInterface) realmObject).realmSet$title(((NotificationRealmInterface) newObject).realmGet$title());
    ((NotificationRealmInterface) realmObject).realmSet$text(((NotificationRealmInterface) newObject).realmGet$text());
    ((NotificationRealmInterface) realmObject).realmSet$date(((NotificationRealmInterface) newObject).realmGet$date());
    ((NotificationRealmInterface) realmObject).realmSet$region(((NotificationRealmInterface) newObject).realmGet$region());
    ((NotificationRealmInterface) realmObject).realmSet$hash(((NotificationRealmInterface) newObject).realmGet$hash());
    ((NotificationRealmInterface) realmObject).realmSet$read(((NotificationRealmInterface) newObject).realmGet$read());
    return realmObject;
  }
}
