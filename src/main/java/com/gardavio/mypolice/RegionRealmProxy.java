/*
 * Binds a Region to one database row: each getter reads the row's column at an index held in
 * RegionColumnInfo, and each setter writes that column, after checking that the realm is still
 * valid. While proxyState reports the object as under construction, setters write through the
 * table only when default values are accepted. In that phase the key setter returns without doing
 * anything, and afterwards it throws. initialize fills columnInfo and proxyState from the thread's
 * shared object context, so that context must be set before a proxy is created. copyOrUpdate
 * returns a managed object from the same realm as is, reuses a copy already in the map, updates
 * the row matched by key, or creates a new row through copy.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.model.realm.region.Region;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RegionRealmProxy extends Region implements RealmManagedHook, RegionRealmProxyInterface {
	/**
	 * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance each
	 * time.
	 */
	public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedObjectSchema();
	public RegionColumnInfo columnInfo;
	public ManagedObjectState<Region> proxyState;

	/**
	 * Holds the column index of each of the five Region fields, looked up by name in the "Region"
	 * object schema.
	 */
	public static final class RegionColumnInfo extends BaseColumnInfo {
		public long keyIndex;
		public long patrolPoliceAliasIndex;
		public long aliasIndex;
		public long nameUkrIndex;
		public long nameEngIndex;

		public RegionColumnInfo(OsSchemaInfo schemaInfo) {
			// The count 5 matches the five addColumnDetails calls below.
			super(5);
			final OsObjectSchemaInfo schemaInfo2 = schemaInfo.getObjectSchemaInfo("Region");
			this.keyIndex = addColumnDetails("key", schemaInfo2);
			this.patrolPoliceAliasIndex = addColumnDetails("patrolPoliceAlias", schemaInfo2);
			this.aliasIndex = addColumnDetails("alias", schemaInfo2);
			this.nameUkrIndex = addColumnDetails("nameUkr", schemaInfo2);
			this.nameEngIndex = addColumnDetails("nameEng", schemaInfo2);
		}

		@Override
		public final void copyColumnInfo(final BaseColumnInfo from, final BaseColumnInfo to) {
			final RegionColumnInfo src = (RegionColumnInfo) from;
			final RegionColumnInfo dst = (RegionColumnInfo) to;
			dst.keyIndex = src.keyIndex;
			dst.patrolPoliceAliasIndex = src.patrolPoliceAliasIndex;
			dst.aliasIndex = src.aliasIndex;
			dst.nameUkrIndex = src.nameUkrIndex;
			dst.nameEngIndex = src.nameEngIndex;
		}
	}

	static {
		// The field name list is built but not kept.
		final List<String> fieldNames = new ArrayList<>(5);
		fieldNames.add("key");
		fieldNames.add("patrolPoliceAlias");
		fieldNames.add("alias");
		fieldNames.add("nameUkr");
		fieldNames.add("nameEng");
		Collections.unmodifiableList(fieldNames);
	}

	public RegionRealmProxy() {
		this.proxyState.markConstructionFinished();
	}

	@Override
	public void initialize() {
		// Takes effect only on the first call; the context must already hold this object's realm,
		// row and column info, as copyOrUpdate arranges before it constructs a proxy.
		if (this.proxyState == null) {
			final BaseRealmInstance.ObjectContext realmContext = BaseRealmInstance.objectContext.get();
			this.columnInfo = (RegionColumnInfo) realmContext.getColumnInfo();
			this.proxyState = new ManagedObjectState<>(this);
			this.proxyState.setRealm(realmContext.getRealm());
			this.proxyState.setRow(realmContext.getRow());
			this.proxyState.setAcceptDefaultValue(realmContext.getAcceptDefaultValue());
			this.proxyState.setExcludeFields(realmContext.getExcludeFields());
		}
	}

	@Override
	public ManagedObjectState<?> getProxyState() {
		return this.proxyState;
	}

	@Override
	public String realmGet$patrolPoliceAlias() {
		this.proxyState.getRealm().checkIfValid();
		return this.proxyState.getRow().getString(this.columnInfo.patrolPoliceAliasIndex);
	}

	@Override
	public void realmSet$patrolPoliceAlias(String str) {
		String str2 = str;
		// During construction the value goes straight to the table by row index, and it is dropped
		// when default values are not accepted; after construction the realm is checked first.
		// Null is written with setNull, so setString only ever receives non-null text.
		if (this.proxyState.isUnderConstruction()) {
			if (this.proxyState.getAcceptDefaultValue()) {
				RowAccessor row = this.proxyState.getRow();
				if (str2 == null) {
					row.getTable().setNull(this.columnInfo.patrolPoliceAliasIndex, row.getIndex(), true);
				} else {
					row.getTable().setString(this.columnInfo.patrolPoliceAliasIndex, row.getIndex(), str2, true);
				}
			}
		} else {
			this.proxyState.getRealm().checkIfValid();
			if (str2 == null) {
				this.proxyState.getRow().setNull(this.columnInfo.patrolPoliceAliasIndex);
			} else {
				this.proxyState.getRow().setString(this.columnInfo.patrolPoliceAliasIndex, str2);
			}
		}
	}

	@Override
	public String realmGet$alias() {
		this.proxyState.getRealm().checkIfValid();
		return this.proxyState.getRow().getString(this.columnInfo.aliasIndex);
	}

	@Override
	public void realmSet$alias(String str) {
		String str2 = str;
		// Same construction-phase and null handling as realmSet$patrolPoliceAlias.
		if (this.proxyState.isUnderConstruction()) {
			if (this.proxyState.getAcceptDefaultValue()) {
				RowAccessor row = this.proxyState.getRow();
				if (str2 == null) {
					row.getTable().setNull(this.columnInfo.aliasIndex, row.getIndex(), true);
				} else {
					row.getTable().setString(this.columnInfo.aliasIndex, row.getIndex(), str2, true);
				}
			}
		} else {
			this.proxyState.getRealm().checkIfValid();
			if (str2 == null) {
				this.proxyState.getRow().setNull(this.columnInfo.aliasIndex);
			} else {
				this.proxyState.getRow().setString(this.columnInfo.aliasIndex, str2);
			}
		}
	}

	@Override
	public String realmGet$nameUkr() {
		this.proxyState.getRealm().checkIfValid();
		return this.proxyState.getRow().getString(this.columnInfo.nameUkrIndex);
	}

	@Override
	public void realmSet$nameUkr(String str) {
		String str2 = str;
		// Same construction-phase and null handling as realmSet$patrolPoliceAlias.
		if (this.proxyState.isUnderConstruction()) {
			if (this.proxyState.getAcceptDefaultValue()) {
				RowAccessor row = this.proxyState.getRow();
				if (str2 == null) {
					row.getTable().setNull(this.columnInfo.nameUkrIndex, row.getIndex(), true);
				} else {
					row.getTable().setString(this.columnInfo.nameUkrIndex, row.getIndex(), str2, true);
				}
			}
		} else {
			this.proxyState.getRealm().checkIfValid();
			if (str2 == null) {
				this.proxyState.getRow().setNull(this.columnInfo.nameUkrIndex);
			} else {
				this.proxyState.getRow().setString(this.columnInfo.nameUkrIndex, str2);
			}
		}
	}

	@Override
	public String realmGet$nameEng() {
		this.proxyState.getRealm().checkIfValid();
		return this.proxyState.getRow().getString(this.columnInfo.nameEngIndex);
	}

	@Override
	public void realmSet$nameEng(String str) {
		String str2 = str;
		// Same construction-phase and null handling as realmSet$patrolPoliceAlias.
		if (this.proxyState.isUnderConstruction()) {
			if (this.proxyState.getAcceptDefaultValue()) {
				RowAccessor row = this.proxyState.getRow();
				if (str2 == null) {
					row.getTable().setNull(this.columnInfo.nameEngIndex, row.getIndex(), true);
				} else {
					row.getTable().setString(this.columnInfo.nameEngIndex, row.getIndex(), str2, true);
				}
			}
		} else {
			this.proxyState.getRealm().checkIfValid();
			if (str2 == null) {
				this.proxyState.getRow().setNull(this.columnInfo.nameEngIndex);
			} else {
				this.proxyState.getRow().setString(this.columnInfo.nameEngIndex, str2);
			}
		}
	}

	@Override
	public Integer realmGet$key() {
		this.proxyState.getRealm().checkIfValid();
		// The column is read as a long and narrowed to int, so a stored value outside the int
		// range would wrap.
		return (int) this.proxyState.getRow().getLong(this.columnInfo.keyIndex);
	}

	@Override
	public void realmSet$key(Integer num) {
		// The argument is ignored during construction; copy supplies the key to
		// createObjectInternal instead.
		if (this.proxyState.isUnderConstruction()) {
			return;
		}
		this.proxyState.getRealm().checkIfValid();
		// Once construction has finished, this always throws after the validity check, so a row's
		// key cannot change.
		throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
	}

	public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
		return expectedSchemaInfo;
	}

	public static OsObjectSchemaInfo createExpectedObjectSchema() {
		// Sized for 5 persisted properties and no computed ones. The three true flags mark key as
		// primary, indexed and required; the four string fields set none of these, so they may
		// hold null.
		final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Region", 5, 0);
		builder.addPersistedProperty("key", RealmFieldType.INTEGER, true, true, true);
		builder.addPersistedProperty("patrolPoliceAlias", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("alias", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("nameUkr", RealmFieldType.STRING, false, false, false);
		builder.addPersistedProperty("nameEng", RealmFieldType.STRING, false, false, false);
		return builder.build();
	}

	public static String getTableName() {
		return "Region";
	}

	public static RegionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
		return new RegionColumnInfo(schemaInfo);
	}

	public static Region copy(RealmDatabase realm, Region newObject, boolean z, Map<RealmEntity, RealmManagedHook> map) {
		// The map records source objects already copied during this operation, so one source
		// always yields one managed object, even when it is reached more than once.
		RealmManagedHook cachedRealmObject = map.get(newObject);
		if (cachedRealmObject != null) {
			return (Region) cachedRealmObject;
		}
		// Creates the row with the source's key, then registers it in the map before any field is
		// copied.
		Region realmObject = realm.createObjectInternal(Region.class, newObject.realmGet$key(), false, Collections.emptyList());
		map.put(newObject, (RealmManagedHook) realmObject);
		Region region = newObject;
		Region region2 = realmObject;
		// The values go through the managed object's setters, so they follow the
		// construction-phase rules in those setters.
		region2.realmSet$patrolPoliceAlias(region.realmGet$patrolPoliceAlias());
		region2.realmSet$alias(region.realmGet$alias());
		region2.realmSet$nameUkr(region.realmGet$nameUkr());
		region2.realmSet$nameEng(region.realmGet$nameEng());
		return realmObject;
	}

	public static Region copyOrUpdate(RealmDatabase realm, Region newObject, boolean z, Map<RealmEntity, RealmManagedHook> map) {
		// An object already managed on this thread by a realm with the same path is returned
		// unchanged; one that belongs to another thread is rejected.
		if ((newObject instanceof RealmManagedHook) && ((RealmManagedHook) newObject).getProxyState().getRealm() != null) {
			BaseRealmInstance realm2 = ((RealmManagedHook) newObject).getProxyState().getRealm();
			if (realm2.threadId != realm.threadId) {
				throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
			} else if (realm2.getPath().equals(realm.getPath())) {
				return newObject;
			}
		}
		BaseRealmInstance.ObjectContext realmObjectContext = BaseRealmInstance.objectContext.get();
		RealmManagedHook cachedRealmObject = map.get(newObject);
		if (cachedRealmObject != null) {
			return (Region) cachedRealmObject;
		}
		Region region;
		Region realmObject = null;
		boolean canUpdate = z;
		// An update is tried only when z is true. For example, source key 7 with no matching row
		// gives rowIndex -1, so canUpdate becomes false and copy inserts a new row.
		if (canUpdate) {
			Table table = realm.getTable(Region.class);
			long primaryKey = ((RegionColumnInfo) realm.getSchema().getColumnInfo(Region.class)).keyIndex;
			// intValue() throws NullPointerException when the source's key is null.
			long rowIndex = table.findFirstLong(primaryKey, newObject.realmGet$key().intValue());
			if (rowIndex == -1) {
				canUpdate = false;
			} else {
				try {
					// The shared context must hold this row and column info while the proxy is
					// built, so that its initialize picks them up. The finally block clears the
					// context even when construction fails, so a later object cannot inherit this
					// row.
					realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Region.class), false, Collections.emptyList());
					realmObject = new RegionRealmProxy();
					map.put(newObject, (RealmManagedHook) realmObject);
				} finally {
					realmObjectContext.clear();
				}
			}
		}
		if (canUpdate) {
			region = updateObject(realm, realmObject, newObject, map);
		} else {
			region = copy(realm, newObject, z, map);
		}
		return region;
	}

	/**
	 * Copies only the four non-key fields; the key already matches, because the row was found by
	 * it.
	 */
	public static Region updateObject(RealmDatabase realm, Region realmObject, Region newObject, Map<RealmEntity, RealmManagedHook> map) {
		realmObject.realmSet$patrolPoliceAlias(newObject.realmGet$patrolPoliceAlias());
		realmObject.realmSet$alias(newObject.realmGet$alias());
		realmObject.realmSet$nameUkr(newObject.realmGet$nameUkr());
		realmObject.realmSet$nameEng(newObject.realmGet$nameEng());
		return realmObject;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Requires the exact class, so an object of any other class, including a subclass, is
		// never equal.
		if (obj == null || RegionRealmProxy.class != obj.getClass()) {
			return false;
		}
		String path = this.proxyState.getRealm().getPath();
		String otherPath = ((RegionRealmProxy) obj).proxyState.getRealm().getPath();
		if (path != null) {
			if (!path.equals(otherPath)) {
				return false;
			}
		} else if (otherPath != null) {
			return false;
		}
		String tableName = this.proxyState.getRow().getTable().getName();
		String otherTableName = ((RegionRealmProxy) obj).proxyState.getRow().getTable().getName();
		if (tableName != null) {
			if (!tableName.equals(otherTableName)) {
				return false;
			}
		} else if (otherTableName != null) {
			return false;
		}
		// Equal means the same realm path, the same table name and the same row index; the field
		// values are never compared.
		if (this.proxyState.getRow().getIndex() != ((RegionRealmProxy) obj).proxyState.getRow().getIndex()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		String realmName = this.proxyState.getRealm().getPath();
		String tableName = this.proxyState.getRow().getTable().getName();
		long rowIndex = this.proxyState.getRow().getIndex();
		// Mixes path, table name and row index with 31 as the multiplier, folding the row index's
		// high 32 bits into its low bits. For example, a null path, a null table name and row
		// index 0 give (0+527)*31 = 16337, then 16337*31 = 506447.
		return ((((((realmName != null ? realmName.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) ((rowIndex >>> 32) ^ rowIndex)));
	}

	@Override
	public String toString() {
		// An invalid object prints "Invalid object" without reading any field.
		if (!RealmObjectBase.isValid(this)) {
			return "Invalid object";
		}
		// For example, key 3 with all strings null prints "Region =
		// proxy[{key:3},{patrolPoliceAlias:null},{alias:null},{nameUkr:null},{nameEng:null}]",
		// with no comma before the closing bracket.
		StringBuilder stringBuilder = new StringBuilder("Region = proxy[");
		stringBuilder.append("{key:");
		stringBuilder.append(realmGet$key());
		String str = "}";
		stringBuilder.append(str);
		String str2 = ",";
		stringBuilder.append(str2);
		stringBuilder.append("{patrolPoliceAlias:");
		String str3 = "null";
		stringBuilder.append(realmGet$patrolPoliceAlias() != null ? realmGet$patrolPoliceAlias() : str3);
		stringBuilder.append(str);
		stringBuilder.append(str2);
		stringBuilder.append("{alias:");
		stringBuilder.append(realmGet$alias() != null ? realmGet$alias() : str3);
		stringBuilder.append(str);
		stringBuilder.append(str2);
		stringBuilder.append("{nameUkr:");
		stringBuilder.append(realmGet$nameUkr() != null ? realmGet$nameUkr() : str3);
		stringBuilder.append(str);
		stringBuilder.append(str2);
		stringBuilder.append("{nameEng:");
		if (realmGet$nameEng() != null) {
			str3 = realmGet$nameEng();
		}
		stringBuilder.append(str3);
		stringBuilder.append(str);
		stringBuilder.append("]");
		return stringBuilder.toString();
	}
}
