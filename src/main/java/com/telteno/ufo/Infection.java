/*
 * Parcelable record of one detected item: name, path, description, package, severity, id and two
 * flags. It is flattened field by field and rebuilt in the same fixed order.
 */
package com.telteno.ufo;

import android.os.Parcel;
import android.os.Parcelable;

public class Infection implements Parcelable {

	public Infection() {
		name = null;
		path = null;
		}
	public Infection(String name, String path, boolean active) {
		this.name = name;
		this.path = path;
		this.active = active;
		}
	public String name;
	/**
	 * Final, so the no-argument constructor must assign it, and it stays null there.
	 */
	public final String path;
	public String description;
	public String packageName;
	public boolean isApplication = false;
	public int severity;
	/**
	 * Stays -1 until a caller assigns an id.
	 */
	public long id = -1;
	public boolean active = false;
	
	@Override
	public int describeContents() {
		return 0;
		}
	
	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeString(name);
		p.writeString(path);
		p.writeString(description);
		p.writeInt(severity);
		p.writeLong(id);
		p.writeInt(active ? 1 : 0);
		p.writeString(packageName);
		p.writeInt(isApplication ? 1 : 0);
		}
	
	public static final Creator<Infection> CREATOR = new Creator<Infection>() {

		@Override
		public Infection createFromParcel(Parcel p) {
			return new Infection(p);
			}

		@Override
		public Infection[] newArray(int size) {
			return new Infection[size];
			}

		};

	/**
	 * Reads must follow writeToParcel's order exactly: string, string, string, int, long, int,
	 * string, int. Booleans travel as 1/0 ints, and only 1 reads back as true.
	 */
	private Infection(Parcel p) {
		name = p.readString();
		path = p.readString();
		description = p.readString();
		severity = p.readInt();
		id = p.readLong();
		active = p.readInt() == 1;
		packageName = p.readString();
		isApplication = p.readInt() == 1;
		}
				
	}
