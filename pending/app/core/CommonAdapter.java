/*
 * Serializes CosmosMergedValues.Common, a container of six nested sections, to a JSON object and
 * reads it back. write emits the sections in a fixed order (applications, content,
 * profileManagement, time, vpn, vpnProtection), each preceded by its own callback code and written
 * by the adapter that AdapterBinder picks for its class and value. read resolves each incoming
 * member to a code and, through a switch, reads the matching section with gson's adapter for that
 * class, so input members may come in any order. The callback codes in write and the codes matched
 * in read are separate tables; for example time is written with 81 but read on 21, so each side
 * must be edited on its own.
 */
package app.core;

import java.io.IOException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;

public final class CommonAdapter extends TypeAdapter implements GeneratedAdapter
{

	/**
	 * Used only by write; each section's code is passed to it just before the section's value.
	 */
	private Callback callback;
	/**
	 * Used only by read, to map each member to the code tested in the switch.
	 */
	private CodeResolver codeResolver;
	/**
	 * Used by write through AdapterBinder and by read through getAdapter to reach the section
	 * adapters.
	 */
	private Gson gson;
	
	public CommonAdapter(Gson gson, CodeResolver codeResolver, Callback callback) {
		this.gson = gson;
		this.codeResolver = codeResolver;
		this.callback = callback;
	}
	
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		// A null Common is written as a JSON null, matching the null check in read.
		if(value == null){
			out.nullValue();
			return;
		}
		
		CosmosMergedValues.Common common = (CosmosMergedValues.Common)value;
		Gson gson1 = gson;
		Callback callback1 = callback;
		out.beginObject();
		// an object is never its own field, so each field is always written, even when null
		if((Object)common != common.applications){
			// Each section passes its Class together with its value, so AdapterBinder can choose
			// an adapter even when the value is null, and that adapter then writes the null.
			callback1.write(out, 60);
			Class<CosmosMergedValues.Common.Applications> class1 = CosmosMergedValues.Common.Applications.class;
			CosmosMergedValues.Common.Applications applications = common.applications;
			AdapterBinder.adapterFor(gson1, class1, applications).write(out, applications);
		}
		if((Object)common != common.content){
			callback1.write(out, 8);
			Class<CosmosMergedValues.Common.Content> class2 = CosmosMergedValues.Common.Content.class;
			CosmosMergedValues.Common.Content content = common.content;
			AdapterBinder.adapterFor(gson1, class2, content).write(out, content);
		}
		if((Object)common != common.profileManagement){
			callback1.write(out, 28);
			Class<CosmosMergedValues.Common.ProfileManagement> class3 = CosmosMergedValues.Common.ProfileManagement.class;
			CosmosMergedValues.Common.ProfileManagement profilemanagement = common.profileManagement;
			AdapterBinder.adapterFor(gson1, class3, profilemanagement).write(out, profilemanagement);
		}
		if((Object)common != common.time){
			callback1.write(out, 81);
			Class<CosmosMergedValues.Common.Time> class4 = CosmosMergedValues.Common.Time.class;
			CosmosMergedValues.Common.Time time = common.time;
			AdapterBinder.adapterFor(gson1, class4, time).write(out, time);
		}
		if((Object)common != common.vpn){
			callback1.write(out, 108);
			Class<CosmosMergedValues.Common.Vpn> class5 = CosmosMergedValues.Common.Vpn.class;
			CosmosMergedValues.Common.Vpn vpn = common.vpn;
			AdapterBinder.adapterFor(gson1, class5, vpn).write(out, vpn);
		}
		if((Object)common != common.vpnProtection){
			callback1.write(out, 16);
			Class<CosmosMergedValues.Common.VpnProtection> class6 = CosmosMergedValues.Common.VpnProtection.class;
			CosmosMergedValues.Common.VpnProtection vpnprotection = common.vpnProtection;
			AdapterBinder.adapterFor(gson1, class6, vpnprotection).write(out, vpnprotection);
		}
		// Closes the object after all six sections, whose values may be nested objects or nulls.
		out.endObject();
	}
	
	@Override
	public Object read(JsonReader in) throws IOException {
		if(in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		// Sections absent from the input keep what the no-argument constructor set; only an
		// explicit JSON null clears a section.
		CosmosMergedValues.Common common = new CosmosMergedValues.Common();
		Gson gson1 = gson;
		CodeResolver coderesolver1 = codeResolver;
		in.beginObject();
		while(in.hasNext()){
			int i = coderesolver1.resolve(in);
			// The flag is read from the value token after resolve, so each case can choose between
			// the nested adapter and nextNull.
			boolean flag = false;
			if(in.peek() != JsonToken.NULL)
				flag = true;
			// Each case handles one code and ends with break, so a section never falls through
			// into the next case's assignment.
			switch(i)
            {
	            default:
	                // Unknown codes are skipped whole, so extra or newer members do not break
	                // parsing.
	                in.skipValue();
	                break;
	            case 21:
	                if(flag)
	                {
	                	// Example: a member resolved to 21 with value {} is read by gson's Time
	                	// adapter into common.time; with value null, the else branch clears time
	                	// and consumes the token.
	                	CosmosMergedValues.Common.Time time = (CosmosMergedValues.Common.Time)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.Time.class)).read(in);
	                	// If the same code appears twice, the later member overwrites the earlier
	                	// section.
	                	common.time = time;
	                } 
	                else
	                {
	                	common.time = null;
	                    // Without nextNull the null token would remain and the next resolve would
	                    // be called on a value, not a member name.
	                    in.nextNull();
	                }
	                break;
	            case 74:
	            	if(flag)
	            	{
	            		CosmosMergedValues.Common.Vpn vpn = (CosmosMergedValues.Common.Vpn)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.Vpn.class)).read(in);
	            		common.vpn = vpn;
	                } 
	            	else
	                {
	                	common.vpn = null;
	                    in.nextNull();
	                }
	                break;
	            case 99:
	            	if(flag)
	            	{
	            		CosmosMergedValues.Common.Content content = (CosmosMergedValues.Common.Content)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.Content.class)).read(in);
	            		common.content = content;
	                } 
	            	else
	                {
	                	common.content = null;
	                    in.nextNull();
	                }
	                break;
	            case 97:
	            	if(flag)
	            	{
	            		CosmosMergedValues.Common.Applications applications = (CosmosMergedValues.Common.Applications)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.Applications.class)).read(in);
	                    common.applications = applications;
	                } 
	                else
	                {
	                	common.applications = null;
	                    in.nextNull();
	                }
	                break;
	            case 44:
	            	if(flag)
	            	{
	            		// Section types are read through gson's adapters, so any adapter
	            		// registered for that class takes part here.
	            		CosmosMergedValues.Common.VpnProtection vpnprotection = (CosmosMergedValues.Common.VpnProtection)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.VpnProtection.class)).read(in);
	                    common.vpnProtection = vpnprotection;
	                } 
	                else
	                {
	                	common.vpnProtection = null;
	                    in.nextNull();
	                }
	                break;
	            case 78:
	            	if(flag)
	            	{
	            		CosmosMergedValues.Common.ProfileManagement profilemanagement = (CosmosMergedValues.Common.ProfileManagement)gson1.getAdapter(TypeToken.get(CosmosMergedValues.Common.ProfileManagement.class)).read(in);
	                    common.profileManagement = profilemanagement;
	                } 
	                else
	                {
	                	common.profileManagement = null;
	                    in.nextNull();
	                }
	                break;
            }
		}
		// Reached when hasNext is false, so the closing brace is consumed before the object is
		// returned.
		in.endObject();
		return common;
	}

}
